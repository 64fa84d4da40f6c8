/*
 * Starts the agent with a properties path taken from the first argument or a fixed default, then
 * runs three threads. One thread sends a single message. The other two poll forever, each about
 * every 100 ms, one for received messages and one for status reports, and print each result.
 */
package com.rennodor.mas.api.test;

import com.rennodor.mas.api.SMSAgent;
import com.rennodor.mas.api.model.SMSReceiveMessage;
import com.rennodor.mas.api.model.SMSStatus;
import com.rennodor.mas.api.model.SMSSubmitMessage;

import java.util.List;
import java.util.UUID;

public class Test2 {
	public static void main(String[] args) throws Exception{
		SMSAgent.initialize((args==null||args.length<1)?"D:\\workspace\\MAS2SMSAPI\\jdbc.properties":args[0]);
		new Thread(new Runnable() {
			@Override
			public void run() {
					// A random UUID is passed as one of the constructor arguments, so each run
					// supplies a fresh value for it.
					SMSSubmitMessage msg = new SMSSubmitMessage("13900000000","你好9999",(byte)15,"4948379088",null,"YOUR_APPLICATION_ID",UUID.randomUUID().toString(),1, 0);
					SMSAgent.sendSMS(msg);
			}
		}).start();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The loop has no exit, so the program keeps running until it is killed; an
				// interrupt is only printed and polling continues.
				while(true){
					try {
						List<SMSReceiveMessage> list =SMSAgent.getAllReceiveSMS();
						for (SMSReceiveMessage smsReceiveMessage : list) {
							System.out.print("收到上行短信：");
							System.out.println(smsReceiveMessage.getSourceAddr()+"\t"+smsReceiveMessage.getContent());
							System.out.println("扩展号码"+smsReceiveMessage.getExtCode());
						}
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(true){
					try {
						// Prints the destination, status text and send result of each row that is
						// returned.
						List<SMSStatus> list =SMSAgent.getAllSMSStatus();
						for (SMSStatus smsStatus : list) {
							System.out.print("收到上行状态报告：");
							System.out.println(smsStatus.getDestaddr()+"\t"+smsStatus.getSmsStatus()+"\t"+smsStatus.getSendResult());
						}
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
}
