/*
 * Demo driver that initializes SMSAgent from a properties path (args[0] or a fixed default) and
 * then starts three endless threads. The first calls an HTTP URL and then queues a test SMS to
 * each of two numbers every 30 seconds. The other two poll received messages and status reports
 * every 100 ms and print them. Initialization comes first because every SMSAgent call fails until
 * it has run.
 */
package com.rennodor.mas.api.test;

import com.rennodor.mas.api.SMSAgent;
import com.rennodor.mas.api.model.SMSReceiveMessage;
import com.rennodor.mas.api.model.SMSStatus;
import com.rennodor.mas.api.model.SMSSubmitMessage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Test {
	
	public static void main(String[] args) throws Exception {
		
		//应用使用短信API 第1步：初始化,获得数据库配置文件路径，目前暂时为绝对路径
		SMSAgent.initialize((args==null||args.length<1)?"D:\\workspace\\MAS20_XXZX_SMSAPI\\conf\\jdbc.properties":args[0]);
		
		//启动定时任务，不断的发送短信
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(true){
					try {
						URLConnection conn = null;
						try {
						   URL url = new URL((args==null||args.length<2)?"http://203.0.113.10/UtilSMSServlet":args[1]);
						   conn = url.openConnection();
						   conn.setDoOutput(true);
						   conn.setDoInput(true);
						   conn.setUseCaches(false);
						} catch ( Exception e ) {
						}

						BufferedReader rd = new BufferedReader(
						     new InputStreamReader(conn.getInputStream(),"UTF-8"));
						String line = "";
						String result = "";
						        while ((line = rd.readLine()) != null) {
						        // Only the last line of the response is kept and printed.
						        result = line;
						}
						System.out.println("---result---"+result);
						
						List<String> mobileList = new ArrayList<String>();
						mobileList.add("13000000001");
						mobileList.add("13000000002");
						
						//模拟发送短信
						for(String mobile:mobileList){
							System.out.println("手机号码---"+mobile);
							SMSSubmitMessage sms=new SMSSubmitMessage(UUID.randomUUID().toString(),
									"8",mobile,
									"test"+System.currentTimeMillis(),"YOUR_APPLICATION_ID","203.0.113.11","YOUR_LOGIN_NAME","YOUR_PASSWORD");
							// Replaces the "8" passed as the extension code in the constructor.
							sms.setExtCode("120");
							SMSAgent.sendSMS(sms);
							System.out.println("commit sms");
						}
						// An exception before this line is printed and the next pass starts at
						// once, without the 30-second wait.
						Thread.sleep(30000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
		
		
		//启动定时任务，不断的监听接收到短信信息
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(true){
					try {
						// Each call returns and deletes the pending messages for this extension
						// code, so each message is printed once.
						List<SMSReceiveMessage> smsReceives=SMSAgent.getAllReceiveSMS("1001111");
						for(SMSReceiveMessage sms:smsReceives){
						System.out.print("收到上行短信：");
						System.out.println(sms.getSourceAddr()+"\t"+sms.getContent());
						}
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
		
		//启动定时任务，不断的获取短信状态报告
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(true){
					try {
						// Statuses that are filled in are deleted by this call; empty ones are
						// kept and printed again on later polls.
						List<SMSStatus> smsStatusList=SMSAgent.getAllSMSStatus("主键ID");
						for(SMSStatus smsStatus:smsStatusList){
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
