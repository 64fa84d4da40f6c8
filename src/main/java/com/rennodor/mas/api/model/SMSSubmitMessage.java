/*
 * Mutable holder for one outgoing SMS: ID, target, text, extension code, format, send time, report
 * and send-method flags, plus IP and login fields. Its four constructors fill different subsets of
 * these fields. Any field a constructor leaves alone keeps its initializer value: format 8, report
 * flag 0, send method 0, and the moment of construction as send time. SMSAgent.sendSMS overwrites
 * the report flag and send method before the message is written to the database.
 */
package com.rennodor.mas.api.model;

import java.sql.Timestamp;

/**
 * Title: 下行短信类
 *
 */
public class SMSSubmitMessage {
	private String ip_Address;
	private String loginName;
	private String loginPswd;
	
	//消息流水码，应用调用API时作为参数传入
	String siSmsID;
	
     //消息内容
	String content;

	//目标号码
	String destAddr;
	
	//消息格式，默认8：UCS2编码
	byte msgFmt = 8;

	//扩展码，手机回复时要对应到相应扩展码上
	String extCode = "";
	
	//消息的发送时间
	Timestamp sendTime = new Timestamp(System.currentTimeMillis());
	//企业应用ID
	String applicationID = "";
	
	//是否需要状态报告，0为不用，默认 1为需要
	int reqDeliveryReport=0;
	
	//发送方式，int类型，0为直接发送，2为轮询
	int sendMethod=0;
	
	
	
	
	
	
	/**
	 * Argument order is ID, extension code, then target address, while the four-argument
	 * constructor takes the target second, so positional mix-ups swap the two strings.
	 */
	public SMSSubmitMessage(String siSmsID, String extCode, String destAddr,
			String content, String applicationID,String ip_Address ,String loginName,String loginPswd) {
		this.destAddr = destAddr;
		this.content = content;
		this.siSmsID = siSmsID;
		this.applicationID = applicationID;
		this.extCode = extCode;
		this.ip_Address = ip_Address;
		this.loginName = loginName;
		this.loginPswd = loginPswd;
	}

	/**
	 * Copies every value as given, so a null sendTime stays null, unlike the nine-argument
	 * constructor.
	 */
	public SMSSubmitMessage(
			 String destAddr,
			 String content,byte msgFmt, String extCode,
			 Timestamp sendTime,
			 String applicationID,
			 String siSmsID,
			 int reqDeliveryReport,
			 int sendMethod,
			 String ip_Address,
			 String loginName,
			 String loginPswd
			 ) {
		this.destAddr = destAddr;
		this.content = content;
		this.msgFmt = msgFmt;
		this.extCode = extCode;
		this.sendTime = sendTime;
		this.applicationID = applicationID;
		this.siSmsID = siSmsID;
		this.reqDeliveryReport = reqDeliveryReport;
		this.sendMethod = sendMethod;
		this.ip_Address = ip_Address;
		this.loginName = loginName;
		this.loginPswd = loginPswd;
	}
	
	
	/**
	 * 构造短信实体
	 * @param siSmsID 唯一标识
	 * @param destAddr 目标手机号
	 * @param content 短信内容
	 * @param applicationID appID
	 */
	public SMSSubmitMessage(String siSmsID ,String destAddr, String content,
			String applicationID) {
		// The IP and login fields stay null here and the extension code stays empty.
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
		// A null sendTime falls back to the current time rather than staying null.
		if(sendTime!=null)this.sendTime = sendTime;
		else this.sendTime = new Timestamp(System.currentTimeMillis());
		this.applicationID = applicationID;
		this.siSmsID = siSmsID;
		this.reqDeliveryReport = reqDeliveryReport;
		this.sendMethod = sendMethod;

	}

	/**
	 * 短信发送方式，只取两个值，2为基于轮询，0为基于接口调用
	 */
	public int getSendMethod() {
		// Neither this getter nor its setter restricts the value to 0 or 2.
		return sendMethod;
	}
	/**
	 * 短信发送方式，只取两个值，2为基于轮询，0为基于接口调用
	 */
	public void setSendMethod(int sendMethod) {
		this.sendMethod = sendMethod;
	}

	public String getSiSmsID() {
		return siSmsID;
	}
	
	/**
	 * 是否需要状态报告，0为不用，默认 1为需要
	 */
	public int getReqDeliveryReport() {
		// Starts at 0 unless the nine- or twelve-argument constructor sets it; SMSAgent.sendSMS
		// sets it to 1.
		return reqDeliveryReport;
	}
	/**
	 * 是否需要状态报告，0为不用，默认 1为需要
	 */
	public void setReqDeliveryReport(int reqDeliveryReport) {
		this.reqDeliveryReport = reqDeliveryReport;
	}
	
	/**
	 * Returns siSmsID, the same value as getSiSmsID, under the MAS ID name.
	 */
	public String getMasID(){
		return siSmsID;
	}
	

	

	/**
	 * Default 8 (UCS2, per the field comment); setMsgFmt stores any byte unchecked.
	 */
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

	public String getIp_Address() {
		return ip_Address;
	}

	public void setIp_Address(String ip_Address) {
		this.ip_Address = ip_Address;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getLoginPswd() {
		return loginPswd;
	}

	public void setLoginPswd(String loginPswd) {
		this.loginPswd = loginPswd;
	}

	public void setSiSmsID(String siSmsID) {
		this.siSmsID = siSmsID;
	}

}
