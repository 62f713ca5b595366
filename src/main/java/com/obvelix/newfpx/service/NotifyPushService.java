/*
 * Runs a foreground service that asks the server for the current user's problem-order and arrears
 * counts and posts a notification when either is positive. onCreate makes the service foreground
 * and posts probleRunnable to pushProblemHandler after 2 s. The runnable reposts itself every 55 s
 * whatever happens. It sends a request only when push is enabled, a user with a non-empty cmid is
 * set, the hour is listed in timeString and the minute is 1. The asynchronous reply is parsed with
 * Gson and passed to showNotification.
 */
package com.obvelix.newfpx.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.PushProblemEntity;
import com.obvelix.newfpx.ui.ProblemOrderActivity;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;

import java.util.Date;

public class NotifyPushService extends Service{
	
	Gson gson;
	int notifytype=1;
	/**
	 * 55 s is less than a minute, so every minute-1 window of a listed hour gets at least one
	 * check.
	 */
	int minutetime=55000;//检查间隔（毫秒）
	int lasthours=0;
	String flagOkString="0000";//gson返回的字符串成功的标志
	String timeString=",9,11,14,16,18,20";//启动提醒的时间（9.11.14.16.18.20时）
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it kills the process.
		return START_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		pushProblemHandler.postDelayed(probleRunnable, 2000); 
		// startForeground keeps the polling process at foreground priority; the notification it
		// shows is empty.
		Notification notification=new Notification();  
		startForeground(1, notification);
	};
	
	public void showNotification(String arrears,String problem){
		// Both counts arrive as strings, and Integer.parseInt throws NumberFormatException on null
		// or non-numeric text. Nothing is posted when neither count is above 0.
		if(Integer.parseInt(arrears)>0||Integer.parseInt(problem)>0){
			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);   
	        Notification notif = new Notification(R.drawable.ic_launcher,"递四方速递", System.currentTimeMillis());   
	        notif.flags = Notification.FLAG_AUTO_CANCEL;
	        Intent i = new Intent(this,ProblemOrderActivity.class);
	        PendingIntent pi = PendingIntent.getActivity(this, 0, i, 1);
	        // The text depends on which count is positive. Arrears "0" with problem "3" gives the
	        // problem-only text, and "2" with "3" gives the combined text.
	        if(Integer.parseInt(arrears)<=0&&Integer.parseInt(problem)>0)
	        	notif.setLatestEventInfo(this,"递四方速递","您有"+problem+"票问题件，请及时处理！", pi);
	        else if(Integer.parseInt(arrears)>0&&Integer.parseInt(problem)<=0)
	        	notif.setLatestEventInfo(this,"递四方速递","您有"+arrears+"票欠费件，请及时处理！", pi);
	        else
	        	notif.setLatestEventInfo(this,"递四方速递","您有"+problem+"票问题件和"+arrears+"票欠费件，请及时处理！", pi);
	        // The id is fixed, so each new notice replaces the one before instead of stacking.
	        nm.notify(66, notif);      
		}
	}
	
	/**
	 * The Handler is made when the service is created on the main thread, so the runnable and its
	 * reposts run on that looper.
	 */
	Handler pushProblemHandler=new Handler();
	Runnable probleRunnable=new Runnable() {
		
		@Override
		public void run() {
		    SharedPreferences preferences = NotifyPushService.this.getSharedPreferences("app_preferences", MODE_PRIVATE);
			// A missing preference counts as enabled.
			Boolean onOroff=preferences.getBoolean("pushofforon", true);
			if(onOroff&&currentConfig.getCurrentUser()!=null&&!TextUtils.isEmpty(currentConfig.getCurrentUser().getCmid())){
				// 整点匹配，避免 "1" 命中 ",11" 之类的部分匹配
				if((timeString+",").indexOf(","+new Date().getHours()+",")>-1&&new Date().getMinutes()==1){
					GalHttpRequest galHttpRequest=new GalHttpRequest(NotifyPushService.this, HttpUrlUtil.getAppIssueServiceForCmidUrl(currentConfig.getCurrentUser().getCmid()));
					galHttpRequest.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
					
					@Override
					public void textLoaded(String arg0) {
							gson=new Gson();
							PushProblemEntity pushProblemEntity=gson.fromJson(arg0, PushProblemEntity.class);
							if(pushProblemEntity!=null){
								// The counts are used only when the response code equals
								// flagOkString; other codes are dropped silently.
								if(pushProblemEntity.code.equals(flagOkString)){
									showNotification(pushProblemEntity.data.arrearsAmount,pushProblemEntity.data.problemAmount);
								}
							}
						}
					});
					 }
					}
				// The repost sits outside every condition, so the loop keeps running while push is
				// off or no user is set.
				pushProblemHandler.postDelayed(this, minutetime);
			}
		};
		@Override
		public void onDestroy() {
				// The old loop stops with this instance; the restarted service starts its own in
				// onCreate, so stopping it does not end polling.
				pushProblemHandler.removeCallbacks(probleRunnable);
				Intent localIntent = new Intent();
				localIntent.setClass(this, NotifyPushService.class);  //销毁时重新启动Service
				this.startService(localIntent);
			}

			@Override
			public void onStart(Intent intent, int startId) {
				super.onStart(intent, startId);
			}
	}
