/*
 * Static facade over SMSAgentDbUtil that queues outgoing SMS and drains received messages and
 * status reports from the database. initialize must run first, since the other methods check the
 * flag it sets. Those four methods share the class lock. Each wraps every failure in a
 * RuntimeException, including its own not-initialized error.
 */
package com.rennodor.mas.api;

import com.rennodor.mas.api.db.SMSAgentDbUtil;
import com.rennodor.mas.api.model.SMSReceiveMessage;
import com.rennodor.mas.api.model.SMSStatus;
import com.rennodor.mas.api.model.SMSSubmitMessage;

import java.util.List;

/**
 * 应用接口封装类
 *
 */
public class SMSAgent {
	
	private static SMSAgentDbUtil agentDbUtil=null;
	private static boolean isInit=false;
	
	/**
	 * If getDefault throws, isInit keeps its old value and the cause is rethrown unchecked.
	 */
	public static void initialize(String jdbcConfigFilePath){
		try{
			agentDbUtil=SMSAgentDbUtil.getDefault(jdbcConfigFilePath);
			isInit=true;
		}catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	public static synchronized void sendSMS(SMSSubmitMessage sms){
		try{
			if(!isInit){
				throw new RuntimeException("SMSAgent is not initialize");
			}
			// Overrides the caller's values: each message asks for a status report and uses send
			// method 2, which the message class documents as polling.
			sms.setReqDeliveryReport(1); //1表明需要短信状态报告
			sms.setSendMethod(2);
			agentDbUtil.insertSMSSubmitMessage(sms);
		}catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	public static synchronized List<SMSReceiveMessage> getAllReceiveSMS(String extCode){
		try{
			if(!isInit){
				throw new RuntimeException("SMSAgent is not initialize");
			}
			// Rows are deleted one by one after the read; if a delete throws, nothing is returned
			// and the undeleted rows come back on the next call.
			List<SMSReceiveMessage> list=agentDbUtil.getAllSMSReceiveMessage(extCode);
			for(SMSReceiveMessage sms:list){
				agentDbUtil.deleReceiveMessageByID(sms.getMasID());
			}
			return list;
		}catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	public static synchronized List<SMSStatus> getAllSMSStatus(String registerDelivery){
		try{
			if(!isInit){
				throw new RuntimeException("SMSAgent is not initialize");
			}
			List<SMSStatus> list=agentDbUtil.getAllSMSStatus(registerDelivery);
			for(SMSStatus statusMsg:list){
				// A null or empty status is kept with its time refreshed, so it is fetched again
				// later; a filled-in status is removed.
				if(statusMsg.getSmsStatus()!=null&&!statusMsg.getSmsStatus().equals("")){
					//delete
					agentDbUtil.deleSMSStatusByID(statusMsg.getMasID());
				}else{
					//update StatusTime
					agentDbUtil.updateStatusTime(statusMsg.getMasID());
				}
			}
			return list;
		}catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * 获取上行短信，并从数据库中删除
	 */
	public synchronized static List<SMSReceiveMessage> getAllReceiveSMS(){
		try {
			if(!isInit)throw new RuntimeException("SMSAgent is not initialize");
			List<SMSReceiveMessage> smsList = agentDbUtil.getAllSMSReceiveMessage();
			for (SMSReceiveMessage receiveMessage : smsList) {
				agentDbUtil.deleReceiveMessageByID(receiveMessage.getMasID());
			}
			return smsList;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 获取短信状态，并从数据库中删除
	 */
	public synchronized static List<SMSStatus> getAllSMSStatus(){
		try {
			if(!isInit)throw new RuntimeException("SMSAgent is not initialize");
			// Unlike the filtered overload, every row read here is deleted, whether or not its
			// status is filled in.
			List<SMSStatus> list = agentDbUtil.getAllSMSStatus();
			for (SMSStatus status : list) {
				agentDbUtil.deleSMSStatusByID(status.getMasID());
			}
			return list;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
