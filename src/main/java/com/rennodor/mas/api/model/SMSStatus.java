/*
 * Carries the status of one sent short message as a mutable bean. SMSAgent.getAllSMSStatus returns
 * these, read from sms_sent rows. The tests read back only sendResult, for example 4000 and 3002
 * from two final rows, summing to 7002.
 */
package com.rennodor.mas.api.model;

import java.sql.Timestamp;

/**
 * Title: 短信状态报告类
 *
 */
public class SMSStatus {
	String masID;
	String siSmsID;
	String gwSmsID;
	String destaddr;
	String extCode;
	String applicationID;
	/**
	 * Numeric send result; the tests pair 4000 with status DELIVRD and 3002 with UNDELIV, and use
	 * 0 for a row still waiting.
	 */
	int sendResult;
	/**
	 * Report status text; in the tests an empty string marks a report not yet arrived.
	 */
	String smsStatus;
	Timestamp sendTime;
	Timestamp statusTime;

	public String getMasID() {
		return masID;
	}

	public void setMasID(String masID) {
		this.masID = masID;
	}

	public void setSiSmsID(String siSmsID) {
		this.siSmsID = siSmsID;
	}

	public void setGwSmsID(String gwSmsID) {
		this.gwSmsID = gwSmsID;
	}

	public String getDestaddr() {
		return destaddr;
	}

	public void setDestaddr(String destaddr) {
		this.destaddr = destaddr;
	}

	public void setExtCode(String extCode) {
		this.extCode = extCode;
	}

	public void setApplicationID(String applicationID) {
		this.applicationID = applicationID;
	}

	public int getSendResult() {
		return sendResult;
	}

	public void setSendResult(int sendResult) {
		this.sendResult = sendResult;
	}

	public String getSmsStatus() {
		return smsStatus;
	}

	public void setSmsStatus(String smsStatus) {
		this.smsStatus = smsStatus;
	}

	public void setSendTime(Timestamp sendTime) {
		this.sendTime = sendTime;
	}

	public void setStatusTime(Timestamp statusTime) {
		this.statusTime = statusTime;
	}

}
