/*
 * Carries one inbound short message as a mutable bean. SMSAgent.getAllReceiveSMS returns these
 * built from sms_inbox rows, so masID, sourceAddr, content and extCode hold the MASSMSID,
 * SOURCEADDR, MESSAGECONTENT and EXTCODE values.
 */
package com.rennodor.mas.api.model;

import java.sql.Timestamp;

/**
 * Title: 上行短信类
 *
 */
public class SMSReceiveMessage {
	/**
	 * Gateway-side message ID; callers can use it to tell returned messages apart, since the tests
	 * do not rely on their order.
	 */
	String masID;
	String sourceAddr;
	String content;
	String extCode;
	int msgFmt;
	Timestamp receiveTime;
	Timestamp requestTime;
	String applicationID;

	public String getMasID() {
		return masID;
	}

	public void setMasID(String masID) {
		this.masID = masID;
	}

	public String getSourceAddr() {
		return sourceAddr;
	}

	public void setSourceAddr(String sourceAddr) {
		this.sourceAddr = sourceAddr;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getExtCode() {
		return extCode;
	}

	public void setExtCode(String extCode) {
		this.extCode = extCode;
	}

	public void setMsgFmt(int msgFmt) {
		this.msgFmt = msgFmt;
	}

	public void setReceiveTime(Timestamp receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setRequestTime(Timestamp requestTime) {
		this.requestTime = requestTime;
	}

	public void setApplicationID(String applicationID) {
		this.applicationID = applicationID;
	}

}
