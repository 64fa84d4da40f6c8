package com.rennodor.mas.api.model;

import java.sql.Timestamp;

public class SMSSubmitMessage {
	String destAddr;
	String content;
	byte msgFmt = 8;
	String extCode = "";
	Timestamp sendTime = new Timestamp(System.currentTimeMillis());
	String applicationID = "";
	String siSmsID;
	int reqDeliveryReport = 0;
	int sendMethod = 0;

	/**
	 * 构造短信实体
	 * @param siSmsID 唯一标识
	 * @param destAddr 目标手机号
	 * @param content 短信内容
	 * @param applicationID appID
	 */
	public SMSSubmitMessage(String siSmsID ,String destAddr, String content,
			String applicationID) {
		this.destAddr = destAddr;
		this.content = content;
		this.siSmsID = siSmsID;
		this.applicationID = applicationID;
	}

	public SMSSubmitMessage(String destAddr, String content,
			byte msgFmt, String extCode, Timestamp sendTime,
			String applicationID, String siSmsID, int reqDeliveryReport,
			int sendMethod) {
		this.destAddr = destAddr;
		this.content = content;
		this.msgFmt = msgFmt;
		this.extCode = extCode;
		if(sendTime!=null)this.sendTime = sendTime;
		else this.sendTime = new Timestamp(System.currentTimeMillis());
		this.applicationID = applicationID;
		this.siSmsID = siSmsID;
		this.reqDeliveryReport = reqDeliveryReport;
		this.sendMethod = sendMethod;

	}

	public int getSendMethod() {
		return sendMethod;
	}

	public void setSendMethod(int sendMethod) {
		this.sendMethod = sendMethod;
	}


	public String getSiSmsID() {
		return siSmsID;
	}

	public int getReqDeliveryReport() {
		return reqDeliveryReport;
	}

	public void setReqDeliveryReport(int reqDeliveryReport) {
		this.reqDeliveryReport = reqDeliveryReport;
	}

	public String getMasID() {
		return siSmsID;
	}

	public byte getMsgFmt() {
		return msgFmt;
	}

	public void setMsgFmt(byte msgFmt) {
		this.msgFmt = msgFmt;
	}

	public String getExtCode() {
		return extCode;
	}

	public void setExtCode(String extCode) {
		this.extCode = extCode;
	}

	public String getDestAddr() {
		return destAddr;
	}

	public void setDestAddr(String destAddr) {
		this.destAddr = destAddr;
	}

	public String getApplicationID() {
		return applicationID;
	}

	public void setApplicationID(String applicationID) {
		this.applicationID = applicationID;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Timestamp getSendTime() {
		return sendTime;
	}

	public void setSendTime(Timestamp sendTime) {
		this.sendTime = sendTime;
	}

}
