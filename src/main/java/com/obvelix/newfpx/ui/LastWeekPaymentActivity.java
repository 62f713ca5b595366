/*
 * Sends one request for last week's bill for the current user's cmid. The answer text goes through
 * two failure checks, one before parsing and one after, and only then are its results shown
 * through a new LastWeekAdapter. On either failure a busy message appears and the list keeps no
 * adapter.
 */
package com.obvelix.newfpx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.LastWeekAdapter;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.LastWeekEntity;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * Last week's bill of the signed-in customer.
 */
public class LastWeekPaymentActivity extends BaseActivity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.last_week_activity);
		listView = (ListView) findViewById(R.id.list_finfo);
		findViewById(R.id.btback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		GalHttpRequest request = GalHttpRequest.requestWithURL(this,
				HttpUrlUtil.getLastWeekForCmid(currentConfig.getCurrentUser().getCmid()));
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String text) {
				// The server's error page is not JSON, so it is caught by its text before Gson
				// parses the answer.
				if (text.indexOf("Struts Problem Report") > -1) {
					Toast.makeText(LastWeekPaymentActivity.this, "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
					return;
				}
				LastWeekEntity entity = new Gson().fromJson(text, LastWeekEntity.class);
				// An exception_code of "E" marks a failed query inside a parsed answer.
				if ("E".equals(entity.exception_code)) {
					Toast.makeText(LastWeekPaymentActivity.this, "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
					return;
				}
				// The adapter is created only here, because the bill is loaded just once, in
				// onCreate.
				listView.setAdapter(new LastWeekAdapter(LastWeekPaymentActivity.this, entity.results));
				// 没有账单时显示空视图
				listView.setEmptyView(findViewById(R.id.empty));
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the screen to the analytics library; the call in onPause is its pair.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
