/*
 * Shows the shipments returned for the URL passed in as "curl", one page of 20 at a time, in a
 * ListView. The first reply builds the adapter, and each tap on the footer button fetches the next
 * page into the same list. A busy or empty reply shows a toast and closes the screen 1.5 seconds
 * later through handler and runnable. Tapping a row opens SingleInfoActivity with that row's order
 * number.
 */
package com.obvelix.newfpx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.ConditionsAdapter;
import com.obvelix.newfpx.http.AcustomerOrderTrackInfoDto;
import com.obvelix.newfpx.http.CustomerOrderTrackDto;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ConditionsInfoActivity extends BaseActivity {
ListView listView;
View moreView,headerView;
Button btlast;
/**
 * page is the next page number to request; MaxDateNum is the total count reported by the first
 * reply.
 */
int page = 1, MaxDateNum;
int lastVisibleIndex;
ProgressBar pg ;
Button btback;
String urlString ;
List<AcustomerOrderTrackInfoDto> alllistAcustomerOrderTrackInfoDtos= new ArrayList<AcustomerOrderTrackInfoDto>();
ConditionsAdapter cAdapter;
GalHttpRequest request;
CustomerOrderTrackDto cuinfo;
Gson gson;
Handler handler;
/**
 * Posted with a 1500 ms delay after a toast, so the message can be read before the screen closes.
 */
Runnable runnable = new Runnable() {
	
	@Override
	public void run() {
		ConditionsInfoActivity.this.finish();		
	}
};
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.conditions_info);
	urlString = getIntent().getStringExtra("curl");
	init();
}
void init(){
	handler = new Handler();
	listView = (ListView) findViewById(R.id.list_finfo);	
	moreView = LayoutInflater.from(this).inflate(R.layout.moredata, null);
	headerView = LayoutInflater.from(this).inflate(R.layout.conditiontinfo_item_header, null);
	btlast = (Button) moreView.findViewById(R.id.bt_load);
	pg = (ProgressBar) moreView.findViewById(R.id.pg);
	btback = (Button) findViewById(R.id.btback);
	btback.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ConditionsInfoActivity.this.finish();
		}
	});
	listView.setEmptyView(findViewById(R.id.empty));
	// The footer is added before any adapter is set, which older Android versions require for a
	// footer to show.
	listView.addFooterView(moreView);
	btlast.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The button stays hidden and the spinner shows until the reply arrives and swaps them
			// back.
			pg.setVisibility(View.VISIBLE);	
			btlast.setVisibility(View.GONE);	
			loadMoreDate(page);			
		}
	});

	request = GalHttpRequest.requestWithURL(this, urlString);
	
	
	request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
		@Override
		public void textLoaded(String textResult) {
			// The reply is checked for a busy or error page first, then for an empty order array,
			// then for a length under 10, before any parsing.
			if (textResult.equals("T10006")||textResult.indexOf("Struts Problem Report")>-1) {//异常，T10006
				Toast.makeText(ConditionsInfoActivity.this,"服务器忙，请稍后再试！",Toast.LENGTH_SHORT).show();
				handler.postDelayed(runnable, 1500);
				return;
			}
			if(textResult.indexOf("\"acustomerOrderTrackInfoDto\":[]")>0){
				Toast.makeText(ConditionsInfoActivity.this,"没有符合条件的运单！",Toast.LENGTH_SHORT).show();
				handler.postDelayed(runnable, 1500);
				return;
			}
			if(textResult.length()<10){
				Toast.makeText(ConditionsInfoActivity.this,"没有符合条件的运单！",Toast.LENGTH_SHORT).show();
				handler.postDelayed(runnable, 1500);
				return;
			}

			gson = new Gson();
			// 去掉外层的数组括号后解析
			cuinfo = gson.fromJson(
			textResult.substring(1, textResult.length() - 1), CustomerOrderTrackDto.class);
			// page is 1 here, so after the increment the footer check uses 2. For example, a total
			// of 20 gives (20+19)/20 = 1, so the footer is removed at once.
			MaxDateNum = Integer.parseInt(cuinfo.total);
			alllistAcustomerOrderTrackInfoDtos.addAll(cuinfo.acustomerOrderTrackInfoDto);
			cAdapter = new ConditionsAdapter(ConditionsInfoActivity.this, alllistAcustomerOrderTrackInfoDtos);
			listView.setAdapter(cAdapter);
			page++;			
			// A total that fits in this first page of 20 needs no "more" footer.
			if (page > (MaxDateNum + 19) / 20) {
				listView.removeFooterView(moreView);
			}
		}		
	});	
	//单条快件，查询 ，跳转
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Intent it = new Intent(ConditionsInfoActivity.this,
					SingleInfoActivity.class);
			// The index is used as is because no header view is added, so list positions match the
			// data list; the position after them is the "more" footer.
			if (arg2 >= alllistAcustomerOrderTrackInfoDtos.size()) {
				return;
			}
			it.putExtra("Scode", alllistAcustomerOrderTrackInfoDtos.get(arg2).orderNumber);
			it.putExtra("isConditions", "yes");
			startActivity(it);
		}
	});
	
}
//加载更多数据


void loadMoreDate(final int pageno){
	// The digits at the end of the URL are treated as the page number and replaced. For example, a
	// URL ending in 2 with pageno 3 ends in 3 afterwards. The rewritten URL is stored back, so
	// each later call strips the previous number.
	if(pageno>1){
		// 把地址末尾的页码替换为新的页码
		int end = urlString.length();
		while(end>0&&Character.isDigit(urlString.charAt(end-1))){
			end--;
		}
		urlString = urlString.substring(0,end)+pageno;
	}
	request = GalHttpRequest.requestWithURL(this, urlString);
	request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
		@Override
		public void textLoaded(String textResult) {				
				// The spinner and button are restored for every reply, so the user can retry after
				// a busy reply.
				pg.setVisibility(View.GONE);
				btlast.setVisibility(View.VISIBLE);
				// page advances only on a full reply, so the next tap asks for the same page
				// again.
				if (textResult.equals("T10006")||textResult.indexOf("Struts Problem Report")>-1) {
					Toast.makeText(ConditionsInfoActivity.this,"服务器忙，请稍后再试！",Toast.LENGTH_SHORT).show();
				} else if(textResult.length()>=10){
					gson = new Gson();
					cuinfo = gson.fromJson(
					textResult.substring(1, textResult.length() - 1), CustomerOrderTrackDto.class);						
					alllistAcustomerOrderTrackInfoDtos.addAll(cuinfo.acustomerOrderTrackInfoDto);
					cAdapter.notifyDataSetChanged();
					page++;
					// As after the first page: the footer goes once the next page would be past the
					// last one. Example: total 45 gives (45+19)/20 = 3, so loading page 3 removes it.
					if (page > (MaxDateNum + 19) / 20) {
						listView.removeFooterView(moreView);
					}
				}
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
