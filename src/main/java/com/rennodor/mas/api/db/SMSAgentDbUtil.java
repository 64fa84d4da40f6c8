/*
 * Stores and reads SMS rows over JDBC: outgoing messages are inserted into sms_outbox, status rows
 * in sms_sent are read, timestamped or deleted, and received rows in sms_inbox are read or
 * deleted. getDefault builds the single instance on its first call, records the properties path
 * and opens the connection. Every data method then goes through getConnection, which reopens from
 * that file whenever the shared static connection is null or closed. Queries return at most 50
 * rows mapped by column name onto model objects, and any failure inside the work is rethrown as a
 * RuntimeException.
 */
package com.rennodor.mas.api.db;

import com.rennodor.mas.api.model.SMSReceiveMessage;
import com.rennodor.mas.api.model.SMSStatus;
import com.rennodor.mas.api.model.SMSSubmitMessage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SMSAgentDbUtil {

	/**
	 * Created once by getDefault and returned to every later caller.
	 */
	private static SMSAgentDbUtil agentDbUtil = null;

	/**
	 * Set only on the first getDefault call; getConnection rereads this file each time it has to
	 * reconnect.
	 */
	private static String configFilePath;

	/**
	 * Static, so the one connection is shared by all callers of the instance.
	 */
	private static Connection connection = null;

	/**
	 * 使用单例模式
	 * @param dbConfigFilePath jdbc配置文件路径
	 * @throws FileNotFoundException
	 * @throws SQLException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public synchronized static SMSAgentDbUtil getDefault(String dbConfigFilePath)
			throws FileNotFoundException, SQLException, IOException, ClassNotFoundException {
		// Only the first call stores its path and connects; later calls return the existing
		// instance and do not use their argument.
		if (agentDbUtil == null) {
			agentDbUtil = new SMSAgentDbUtil();
			configFilePath = dbConfigFilePath;
			agentDbUtil.getConnection();
		}
		return agentDbUtil;
	}

	/**
	 * 获得一个数据库连接 如果connection是null 或closed，则重新获得
	 * @throws SQLException
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private synchronized Connection getConnection() throws SQLException,FileNotFoundException, IOException, ClassNotFoundException {
		// Reconnecting here lets every data method keep working after the connection has been
		// closed, at the cost of rereading the properties file each time.
		if (null == connection || connection.isClosed()) {
			Properties p = new Properties();
			FileInputStream in = new FileInputStream(configFilePath);
			try {
				p.load(in);
			} finally {
				in.close();
			}
			// Loads the driver class named in the file so that DriverManager can find it for the
			// url; the file must supply driverClassName, url, username and password.
			Class.forName(p.getProperty("driverClassName"));
			connection = DriverManager.getConnection(
					p.getProperty("url"), p.getProperty("username"),
					p.getProperty("password"));
		}
		return connection;
	}
	
	public void insertSMSSubmitMessage(SMSSubmitMessage message) throws FileNotFoundException, SQLException, IOException, ClassNotFoundException{
		// The nine placeholders are bound in column order, so index 1 is SISMSID and index 9 is
		// APPLICATIONID.
		String sql = "INSERT INTO `sms_outbox` (`SISMSID`, `EXTCODE`, `DESTADDR`, `MESSAGECONTENT`, `REQDELIVERYREPORT`, `MSGFMT`, `SENDMETHOD`, `REQUESTTIME`, `APPLICATIONID`) VALUES (?,?,?,?,?,?,?,?,?)";
		PreparedStatement statement = null;
		try {
			statement = getConnection().prepareStatement(sql);
			statement.setString(1, message.getSiSmsID());
			statement.setString(2, message.getExtCode());
			statement.setString(3, message.getDestAddr());
			statement.setString(4, message.getContent());
			statement.setInt(5, message.getReqDeliveryReport());
			statement.setInt(6, message.getMsgFmt());
			statement.setInt(7, message.getSendMethod());
			statement.setTimestamp(8, message.getSendTime());
			statement.setString(9, message.getApplicationID());
			statement.executeUpdate();
		} catch (Exception e) {
			// Any failure, including a SQLException, reaches the caller as an unchecked
			// RuntimeException; only the close in finally can throw SQLException directly.
			throw new RuntimeException(e);
		} finally {
			if (null != statement) {
				statement.close();
				statement = null;
			}
		}
	}

	public List<SMSStatus> getAllSMSStatus() throws SQLException {
		// Keeps only rows whose SENTRESULT is one of the two listed codes.
		String sql = "select * from sms_sent where sentresult=4000 or sentresult=3002 limit 50";
		return querySMSStatus(sql, null);
	}

	public List<SMSStatus> getAllSMSStatus(String registerDelivery) throws SQLException {
		// The argument is bound as a string to REQDELIVERYREPORT; for example "1" selects rows
		// whose flag is 1.
		String sql = "select * from sms_sent where REQDELIVERYREPORT=? limit 50";
		return querySMSStatus(sql, registerDelivery);
	}

	/**
	 * A null param leaves the statement unbound, so it suits SQL with no placeholder; a non-null
	 * param fills the first placeholder.
	 */
	private List<SMSStatus> querySMSStatus(String sql, String param) throws SQLException {
		List<SMSStatus> smsStatusList = new ArrayList<SMSStatus>();
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			statement = getConnection().prepareStatement(sql);
			if (null != param) {
				statement.setString(1, param);
			}
			rs = statement.executeQuery();
			while (rs.next()) {
				SMSStatus smsStatus = new SMSStatus();
				// JDBC matches column labels without regard to case, so mixed-case names such as
				// applicationID still find the upper-case columns.
				smsStatus.setApplicationID(rs.getString("applicationID"));
				smsStatus.setDestaddr(rs.getString("destaddr"));
				smsStatus.setExtCode(rs.getString("extCode"));
				smsStatus.setGwSmsID(rs.getString("gwSmsID"));
				smsStatus.setMasID(rs.getString("MASSMSID"));
				smsStatus.setSendResult(rs.getInt("SENTRESULT"));
				smsStatus.setSendTime(rs.getTimestamp("REQUESTTIME"));
				smsStatus.setSiSmsID(rs.getString("siSmsID"));
				smsStatus.setSmsStatus(rs.getString("smsStatus"));
				smsStatus.setStatusTime(rs.getTimestamp("statusTime"));
				smsStatusList.add(smsStatus);
			}
			return smsStatusList;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// The result set is closed before the statement that produced it.
			if (null != rs) {
				rs.close();
				rs = null;
			}
			if (null != statement) {
				statement.close();
				statement = null;
			}
		}
	}
	
	public List<SMSReceiveMessage> getAllSMSReceiveMessage() throws SQLException {
		String sql = "select * from sms_inbox limit 50";
		return querySMSReceiveMessage(sql, null);
	}

	public List<SMSReceiveMessage> getAllSMSReceiveMessage(String extCode) throws SQLException {
		String sql = "select * from sms_inbox where EXTCODE=? limit 50";
		return querySMSReceiveMessage(sql, extCode);
	}

	/**
	 * Works like querySMSStatus: null param means no binding, and rows are read from sms_inbox
	 * instead.
	 */
	private List<SMSReceiveMessage> querySMSReceiveMessage(String sql, String param) throws SQLException {
		List<SMSReceiveMessage> receiveMessageList = new ArrayList<SMSReceiveMessage>();
		PreparedStatement statement = null;
		ResultSet rs = null;
		try{
			statement = getConnection().prepareStatement(sql);
			if (null != param) {
				statement.setString(1, param);
			}
			rs = statement.executeQuery();
			while(rs.next()){
				SMSReceiveMessage receiveMessage = new SMSReceiveMessage();
				receiveMessage.setApplicationID(rs.getString("applicationID"));
				receiveMessage.setContent(rs.getString("MESSAGECONTENT"));
				receiveMessage.setExtCode(rs.getString("extCode"));
				receiveMessage.setMasID(rs.getString("MASSMSID"));
				receiveMessage.setMsgFmt(rs.getInt("msgFmt"));
				receiveMessage.setReceiveTime(rs.getTimestamp("receiveTime"));
				receiveMessage.setRequestTime(rs.getTimestamp("requestTime"));
				receiveMessage.setSourceAddr(rs.getString("sourceAddr"));
				receiveMessageList.add(receiveMessage);
			}
			return receiveMessageList;
		}catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (null != rs) {
				rs.close();
				rs = null;
			}
			if (null != statement) {
				statement.close();
				statement = null;
			}
		}
	}
	
	/**
	 * Removes every sms_inbox row with that MASSMSID; when no row matches, the update count of
	 * zero is ignored and nothing is reported.
	 */
	public void deleReceiveMessageByID(String masID) throws SQLException {
		String sql = "delete from sms_inbox where MASSMSID=?";
		PreparedStatement statement = null;
		try {
			statement = getConnection().prepareStatement(sql);
			statement.setString(1, masID);
			statement.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (null != statement) {
				statement.close();
				statement = null;
			}
		}
	}
	
	public void deleSMSStatusByID(String masID) throws SQLException {
		String sql = "delete from sms_sent where MASSMSID=?";
		PreparedStatement statement = null;
		try {
			statement = getConnection().prepareStatement(sql);
			statement.setString(1, masID);
			statement.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (null != statement) {
				statement.close();
				statement = null;
			}
		}
	}

	public void updateStatusTime(String masID) throws SQLException {
		// now() is evaluated by the database, so the stored time follows the server clock, not
		// this JVM's.
		String sql = "update sms_sent set STATUSTIME=now() where MASSMSID=?";
		PreparedStatement statement = null;
		try {
			statement = getConnection().prepareStatement(sql);
			statement.setString(1, masID);
			statement.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (null != statement) {
				statement.close();
				statement = null;
			}
		}
	}
}
