/*
 * Exercises SMSAgent against the database named in conf/jdbc.properties. Each test empties
 * sms_outbox, sms_inbox and sms_sent, plays the gateway by inserting rows directly, calls one
 * SMSAgent method, then checks both the returned objects and what is left in the tables.
 * SMSAgent.initialize runs first, and the test opens its own JDBC connection from the same url,
 * username and password to seed and inspect rows.
 */
package com.rennodor.mas.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.rennodor.mas.api.model.SMSReceiveMessage;
import com.rennodor.mas.api.model.SMSStatus;
import com.rennodor.mas.api.model.SMSSubmitMessage;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 通过 SMSAgent 测试各个接口；MAS 网关写入的 sms_inbox、sms_sent 行由测试自己插入
 */
public class SMSAgentTest {
	/**
	 * Opened per test in setUp and closed in tearDown.
	 */
	private Connection db;

	@Before
	public void setUp() throws Exception {
		SMSAgent.initialize("conf/jdbc.properties");
		Properties p = new Properties();
		p.load(new FileInputStream("conf/jdbc.properties"));
		db = DriverManager.getConnection(p.getProperty("url"), p.getProperty("username"), p.getProperty("password"));
		// Clearing all three tables makes each test's counts depend only on what that test inserts
		// or sends.
		update("delete from sms_outbox", "delete from sms_inbox", "delete from sms_sent");
	}

	@After
	public void tearDown() throws Exception {
		db.close();
	}

	/**
	 * Runs the statements in order on one Statement; if one throws, the later ones do not run.
	 */
	private void update(String... sqls) throws Exception {
		Statement st = db.createStatement();
		for (String sql : sqls) {
			st.executeUpdate(sql);
		}
		st.close();
	}

	/** 第一列的所有值，按第一列排序 */
	private List<String> column(String sql) throws Exception {
		// Row order is whatever the query's own ORDER BY gives; getString yields null for SQL
		// NULL, which lets tests assertNull a column.
		List<String> values = new ArrayList<String>();
		Statement st = db.createStatement();
		ResultSet rs = st.executeQuery(sql);
		while (rs.next()) {
			values.add(rs.getString(1));
		}
		st.close();
		return values;
	}

	/**
	 * Derives the row from masID: masID "1" gives SOURCEADDR 13900001 and content 你好1, with MSGFMT
	 * 8 and RECEIVETIME from the database's now().
	 */
	private void insertInbox(String masID, String extCode) throws Exception {
		update("insert into sms_inbox (MASSMSID, EXTCODE, SOURCEADDR, MESSAGECONTENT, MSGFMT, RECEIVETIME) values ('"
				+ masID + "', '" + extCode + "', '1390000" + masID + "', '你好" + masID + "', 8, now())");
	}

	/**
	 * masID "2" gives DESTADDR 13900002; the other three values are inserted as given.
	 */
	private void insertSent(String masID, int reqDeliveryReport, int sentResult, String smsStatus) throws Exception {
		update("insert into sms_sent (MASSMSID, DESTADDR, REQDELIVERYREPORT, SENTRESULT, SMSSTATUS) values ('"
				+ masID + "', '1390000" + masID + "', " + reqDeliveryReport + ", " + sentResult + ", '" + smsStatus + "')");
	}

	@Test
	public void sendSMSWritesOutboxWithDeliveryReportAndPolling() throws Exception {
		SMSAgent.sendSMS(new SMSSubmitMessage("s1", "8", "13900000001", "测试一", "APP", "127.0.0.1", "user", "pswd"));
		SMSAgent.sendSMS(new SMSSubmitMessage("13900000002", "测试二", (byte) 15, "120", null, "APP", "s2", 0, 0));

		// Columns are joined with concat_ws and rows sorted by SISMSID so the expected text is
		// fixed; both rows must carry REQDELIVERYREPORT 1 and SENDMETHOD 2.
		assertEquals("[s1 8 13900000001 测试一 1 8 2 APP, s2 120 13900000002 测试二 1 15 2 APP]",
				column("select concat_ws(' ', SISMSID, EXTCODE, DESTADDR, MESSAGECONTENT, REQDELIVERYREPORT, MSGFMT, SENDMETHOD, APPLICATIONID)"
						+ " from sms_outbox order by SISMSID").toString());
		assertNotNull(column("select REQUESTTIME from sms_outbox where SISMSID='s2'").get(0));
	}

	@Test
	public void getAllReceiveSMSReturnsAndDeletesInbox() throws Exception {
		insertInbox("1", "120");
		insertInbox("2", "121");

		List<SMSReceiveMessage> list = SMSAgent.getAllReceiveSMS();

		assertEquals(2, list.size());
		// The returned order is not asserted, so the message is picked by masID.
		SMSReceiveMessage first = list.get(0).getMasID().equals("1") ? list.get(0) : list.get(1);
		assertEquals("13900001 你好1 120", first.getSourceAddr() + " " + first.getContent() + " " + first.getExtCode());
		// Reading removes what was read, so the inbox must be empty.
		assertEquals(0, column("select MASSMSID from sms_inbox").size());
	}

	@Test
	public void getAllReceiveSMSByExtCodeTakesOnlyThatExtCode() throws Exception {
		insertInbox("1", "120");
		insertInbox("2", "121");
		insertInbox("3", "120");

		List<SMSReceiveMessage> list = SMSAgent.getAllReceiveSMS("120");

		assertEquals(2, list.size());
		assertEquals("120", list.get(0).getExtCode());
		assertEquals("120", list.get(1).getExtCode());
		// Only rows 1 and 3 (extCode 120) are taken and deleted; row 2 (121) stays.
		assertEquals("[2]", column("select MASSMSID from sms_inbox").toString());
	}

	@Test
	public void getAllSMSStatusTakesFinalResultsOnly() throws Exception {
		insertSent("1", 1, 4000, "DELIVRD");
		insertSent("2", 1, 3002, "UNDELIV");
		insertSent("3", 1, 0, "");

		List<SMSStatus> list = SMSAgent.getAllSMSStatus();

		assertEquals(2, list.size());
		// Rows 1 and 2 carry final statuses and come back; checking the sum 4000 + 3002 avoids
		// depending on order.
		assertEquals(7002, list.get(0).getSendResult() + list.get(1).getSendResult());
		// Row 3, result 0 with empty status, is not final and stays.
		assertEquals("[3]", column("select MASSMSID from sms_sent").toString());
	}

	@Test
	public void getAllSMSStatusByReportDeletesArrivedReportsAndStampsPending() throws Exception {
		insertSent("1", 1, 4000, "");
		insertSent("2", 1, 4000, "DELIVRD");
		insertSent("3", 0, 4000, "DELIVRD");

		List<SMSStatus> list = SMSAgent.getAllSMSStatus("1");

		assertEquals(2, list.size());
		// Row 2, whose report arrived, is deleted; rows 1 and 3 remain.
		assertEquals("[1, 3]", column("select MASSMSID from sms_sent order by MASSMSID").toString());
		// Row 1 still awaits its report, so it stays with STATUSTIME set.
		assertNotNull(column("select STATUSTIME from sms_sent where MASSMSID='1'").get(0));
		// Row 3 did not ask for a report and is left untouched.
		assertNull(column("select STATUSTIME from sms_sent where MASSMSID='3'").get(0));
	}
}
