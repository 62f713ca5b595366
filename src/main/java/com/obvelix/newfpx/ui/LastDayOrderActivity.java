/*
 * Asks the server for one page of yesterday's orders for the current user's cmid, so a user must
 * be signed in. Each answer's results are appended to allLastDayInfoDtos, which LastDayAdapter
 * reads, and page then advances. While a request runs, the footer shows its spinner instead of the
 * button, and each answer restores the button. When the list reaches the server's total, the
 * footer is removed. onCreate loads the first page itself.
 */
package com.obvelix.newfpx.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.LastDayAdapter;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.LastDayEntity;
import com.obvelix.newfpx.http.LastDayInfoDto;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Yesterday's orders, a page at a time, with a load-more footer until every row is shown.
 */
public class LastDayOrderActivity extends BaseActivity {
	ListView listView;
	View moreView;
	Button btlast;
	ProgressBar pg;
	/** page is the next page to request. */
	int page = 1;
	List<LastDayInfoDto> allLastDayInfoDtos = new ArrayList<LastDayInfoDto>();
	LastDayAdapter lAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.last_day_activity);
		listView = (ListView) findViewById(R.id.list_finfo);
		moreView = LayoutInflater.from(this).inflate(R.layout.moredata, null);
		btlast = (Button) moreView.findViewById(R.id.bt_load);
		pg = (ProgressBar) moreView.findViewById(R.id.pg);
		findViewById(R.id.btback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The footer is added before setAdapter, which older platform versions require.
		listView.addFooterView(moreView);
		lAdapter = new LastDayAdapter(this, allLastDayInfoDtos);
		listView.setAdapter(lAdapter);
		btlast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pg.setVisibility(View.VISIBLE);
				btlast.setVisibility(View.GONE);
				loadMoreDate();
			}
		});
		// Loads page 1 while the footer still shows its button.
		loadMoreDate();
	}

	void loadMoreDate() {
		GalHttpRequest request = GalHttpRequest.requestWithURL(this,
				HttpUrlUtil.getLastDayOrderForCmid(currentConfig.getCurrentUser().getCmid(), String.valueOf(page)));
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String text) {
				LastDayEntity entity = new Gson().fromJson(text, LastDayEntity.class);
				// Rows are appended, not replaced, so the list grows by one page with each answer.
				allLastDayInfoDtos.addAll(entity.results);
				lAdapter.notifyDataSetChanged();
				pg.setVisibility(View.GONE);
				btlast.setVisibility(View.VISIBLE);
				// page advances only after an answer arrives, so a request that never answers
				// leaves it unchanged.
				page++;
				// 最后一页：去掉加载更多
				if (allLastDayInfoDtos.size() >= entity.page.total) {
					listView.removeFooterView(moreView);
				}
				// The empty view is set only after the first answer, so the screen does not show
				// "empty" while that answer is still loading.
				listView.setEmptyView(findViewById(R.id.empty));
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
