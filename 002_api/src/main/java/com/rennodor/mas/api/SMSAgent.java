package com.rennodor.mas.api;

import com.rennodor.mas.api.db.SMSAgentDbUtil;
import com.rennodor.mas.api.model.SMSReceiveMessage;
import com.rennodor.mas.api.model.SMSStatus;
import com.rennodor.mas.api.model.SMSSubmitMessage;

import java.util.List;

public class SMSAgent {
	private static SMSAgentDbUtil agentDbUtil = null;
	private static boolean isInit = false;

	/**
	 * 初始化静态变量
	 * @param dbConfigPath jdbc配置文件路径
	 */
	public static void initialize(String dbConfigPath) {
		try {
			agentDbUtil = SMSAgentDbUtil.getDefault(dbConfigPath);
			isInit = true;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 发送短信
	 */
	public synchronized static void sendSMS(SMSSubmitMessage submitSms){
		try {
			if(!isInit)throw new RuntimeException("SMSAgent is not initialize");
			agentDbUtil.insertSMSSubmitMessage(submitSms);
		} catch (Exception e) {
			throw new RuntimeException(e);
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
