/*
 * Base activity that hides the title bar and, when the current user has a non-empty cmid, sends an
 * asynchronous operation-log request for that cmid and today's date on every creation.
 */
package com.obvelix.newfpx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.galhttprequest.GalHttpRequest;

import java.util.Date;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before content is set, so subclasses call
		// setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The date is built from deprecated Date getters: getYear counts from 1900 and getMonth
		// from 0, and fields are not zero-padded, giving year-3-5 style text.
		if(currentConfig.getCurrentUser()!=null&&!TextUtils.isEmpty(currentConfig.getCurrentUser().getCmid())){
		//写操作日志
		
		GalHttpRequest  httpRequest = new GalHttpRequest(BaseActivity.this, HttpUrlUtil.getAppOperateLogURL(currentConfig.getCurrentUser().getCmid().toString(),(new Date().getYear()+1900)+"-"+(new Date().getMonth()+1)+"-"+(new Date().getDate())));
		httpRequest.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String result) {
				// The log response is not used.
				System.out.println();
			}
			
		});
		}
	}
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

}
