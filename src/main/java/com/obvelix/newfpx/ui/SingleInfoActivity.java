/*
 * Shows one shipment's details and tracking history for the code passed in the launching intent,
 * and lets the user attach a short note to it. onCreate reads the code, a display name and a
 * conditions flag, falling back to a stored history note for the name, then init wires the views
 * and sends an order-detail request. Only a successful detail response triggers getdetail, which
 * loads the track header and entries into rEntity and the list. Error responses show a toast and
 * close the screen after 1.5 seconds via runnable. onPause saves the note into local history once
 * the detail request has succeeded and a track header is loaded.
 */
package com.obvelix.newfpx.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.TrackAdapter;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.db.DatabaseHelper;
import com.obvelix.newfpx.entity.orderDetail;
import com.obvelix.newfpx.entity.orderInfo;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.TrackDTO;
import com.obvelix.newfpx.http.TrackEntity;
import com.obvelix.newfpx.http.TrackInfoDTO;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SingleInfoActivity extends BaseActivity {
	TextView txtaddress, txtweight, txcountryCode, txpkCode, txtelPhone;
	Button btback;
	TextView  scodename;
	ListView listView;
	TrackEntity rEntity = new TrackEntity();
	TrackAdapter trackAdapter;
	GalHttpRequest request;
	GalHttpRequest requestD;
	Gson gson;
	Handler handler;
	 EditText ftxt_ordername;
	 LinearLayout headerView;
	 DatabaseHelper dbhHelper;
	 /**
	  * Conditions flag from the intent, set to empty when absent so the equals("yes") check below
	  * never runs on null.
	  */
	 String isC ="";
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
	}
	

	/**
	 * Set only when the order-detail response is parsed; onPause writes history only when it is
	 * true.
	 */
	Boolean istrueBoolean=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_info);
		dbhHelper = new DatabaseHelper(this);
		String scode = getIntent().getStringExtra("Scode");
		String sname = getIntent().getStringExtra("Scodename");
		isC = getIntent().getStringExtra("isConditions");
 

		if (TextUtils.isEmpty(isC)) {
			isC = "";
		}
		if (TextUtils.isEmpty(sname)) {
			// Reached only when the intent carried no name: the note (ext1) stored with this
			// code's history entry becomes the initial note text.
			orderInfo historyInfo = dbhHelper.querySingleHistory(scode);
			if (!TextUtils.isEmpty(historyInfo.getExt1())) {
				sname = historyInfo.getExt1();
			}
		}
		init(scode, sname);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
		// rEntity.trackDTO is set only by getdetail, so nothing is saved if the track lookup has
		// not finished or failed.
		if (istrueBoolean) {
			if (rEntity!=null&&rEntity.trackDTO!=null&&currentConfig.getCurrentUser()!=null) {
				List<orderInfo> orlist = dbhHelper.queryAllHistory(currentConfig.getCurrentUser().getUseName());
				orderInfo order = new orderInfo();
				// A history row whose order number matches the server's code is updated in place
				// and the method returns, so the insert below runs only when no row matches.
				for (orderInfo oInfo : orlist) {
					if (oInfo.getOrderno().equals(rEntity.trackDTO.cutomerHawbCode)) {
						String tempstrString = "";
						if (!TextUtils.isEmpty(ftxt_ordername.getText().toString())) {
							tempstrString = ftxt_ordername.getText().toString();
						}
						
						// The note-added event fires when the stored row had no note before,
						// whatever the new text is.
						if (TextUtils.isEmpty(oInfo.getExt1())) {
							MobclickAgent.onEvent(this, "AddNoteEven");
						}
						
						order.setExt1(tempstrString);
						order.setOrderno(rEntity.trackDTO.cutomerHawbCode);
						order.setUsername(currentConfig.getCurrentUser().getUseName());
						order.setTimeline((new Date()).getTime());
						dbhHelper.updateHistory(order);
						return;
					}
				}

				// For a new row, the event fires only when a note was typed.
				if (!TextUtils.isEmpty(ftxt_ordername.getText().toString())) {
					MobclickAgent.onEvent(this, "AddNoteEven");
				}
				
				order.setExt1(ftxt_ordername.getText().toString());
				order.setOrderno(rEntity.trackDTO.cutomerHawbCode);
				order.setUsername(currentConfig.getCurrentUser().getUseName());
				order.setTimeline((new Date()).getTime());
				dbhHelper.insertToHistoryOrder(order);
			}
		}
	}

	public void init(String scode, String sname) {
		handler = new Handler();
		scodename = (TextView) findViewById(R.id.scodename_txt);

		scodename.setText(scode);
		listView = (ListView) findViewById(R.id.infolist);
		btback = (Button) findViewById(R.id.btback);
		ftxt_ordername = (EditText) findViewById(R.id.ftxt_ordername);

		txtaddress = (TextView) findViewById(R.id.txt_daddress);
		txcountryCode = (TextView) findViewById(R.id.txt_dcountryCode);
		txpkCode = (TextView) findViewById(R.id.txt_dpkCode);
		txtelPhone = (TextView) findViewById(R.id.txt_dtelPhone);
		txtweight = (TextView) findViewById(R.id.txt_dweight);
		ftxt_ordername.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;// 监听前的文本 
			private boolean isEdit=true;//是否可以编辑标识符
			private int selectionStart ;
			private int selectionEnd ;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp= s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = ftxt_ordername.getSelectionStart();
				selectionEnd = ftxt_ordername.getSelectionEnd();
				// Caps the note at 12 characters: typing a 13th character at the end gives
				// selectionStart 13, so delete(12, 13) removes it, then the text is reset and the
				// cursor moved to the end.
				if (temp.length() >12) {
		            Toast.makeText(SingleInfoActivity.this, "最多输入12位备注信息！", Toast.LENGTH_SHORT) .show();
		            s.delete(selectionStart-1, selectionEnd);
		            int tempSelection = selectionStart;
		            ftxt_ordername.setText(s);
		            ftxt_ordername.setSelection(s.length());
		        }
			}
		});
		
		headerView = (LinearLayout) findViewById(R.id.linheader);
		headerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ftxt_ordername.requestFocus();
			}
		});
	
	

		if (!TextUtils.isEmpty(sname)) {
			ftxt_ordername.setText(sname);
		}

		
		btback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView.setEmptyView(findViewById(R.id.empty));

		// ***********************************************获取订单***********************************
		String urlString1;
		// The customer-id lookup is used only when a user is logged in and has a non-empty cmid;
		// otherwise the code alone is sent.
		if (currentConfig.getCurrentUser()!=null
				&& !TextUtils.isEmpty(currentConfig.getCurrentUser().getCmid())) {
			urlString1 = HttpUrlUtil.getOrderDetaill(
					scode, currentConfig.getCurrentUser().getCmid());
		} else
		{
			urlString1 = HttpUrlUtil.getOrderDetaillByNoCmid(scode);
		}
		
		requestD = GalHttpRequest.requestWithURL(this, urlString1);
		requestD.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String response) {
				// short responses are error codes from the server
				if (response.length() < 10) {

					// Each known error code gets its own message; any other short response gets
					// the generic one.
					if(response.equals("T10002"))
					{
					
					Toast.makeText(SingleInfoActivity.this, "轨迹不公开！", Toast.LENGTH_SHORT)
								.show();
					}else if (response.equals("T10003")&&(isC.equals("yes"))) {
						isC="";	
						Toast.makeText(SingleInfoActivity.this, "此单无预报！", Toast.LENGTH_SHORT)
						.show();
					}else if (response.equals("T10003")) {
						
						Toast.makeText(SingleInfoActivity.this, "运单号不存在！", Toast.LENGTH_SHORT)
						.show();
					}
					else 
					{
						Toast.makeText(SingleInfoActivity.this, "无法查询到相关信息，请登录官网查询！", Toast.LENGTH_SHORT)
								.show();
					}
					
					// Every error branch closes the screen after 1500 ms.
					handler.postDelayed(runnable, 1500);
				} else {
					istrueBoolean=true;
					gson = new Gson();
					orderDetail odDetail = new orderDetail();
					// Drops the first and last characters, for example the brackets around a
					// single object in "[{...}]", so Gson parses one orderDetail.
					response = response.substring(1, response.length() - 1);
					odDetail = gson.fromJson(response, orderDetail.class);

					txtaddress.setText(getString(R.string.order4_str,odDetail.getAddress()));
					txtweight.setText(getString(R.string.order1_str,odDetail.getWeight() + "kg"));
					txcountryCode.setText(getString(R.string.order3_str,odDetail.getCountryCode()));
					txpkCode.setText(getString(R.string.order2_str,odDetail.getPkCode()));
					txtelPhone.setText(getString(R.string.order5_str,odDetail.getTelPhone()));
					// The track lookup starts only after the details have loaded.
					getdetail(scode);

				}

			}

		});
	}

	/**
	 * Posted on handler after errors so the toast is visible before the activity finishes.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			finish();
		}
	};

	void getdetail(String scode) {
        // Without a logged-in user the cmid part is sent as an empty string.
        String urlString =HttpUrlUtil.getTrackCompanyUrl(currentConfig.getCurrentUser()==null?"":currentConfig.getCurrentUser().getCmid(),scode);
		request = GalHttpRequest.requestWithURL(SingleInfoActivity.this,
				urlString);
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String response) {
				// Short responses are ignored, leaving the list on its empty view.
				if (response.length() < 10){

				}else
					if (response.indexOf("Struts Problem Report") > -1) {
					Toast.makeText(SingleInfoActivity.this, "无此单号！",Toast.LENGTH_SHORT).show();
					handler.postDelayed(runnable, 1500);
				} else {
					// response is "<track header>#<track entries>"
					String[] sarray = response.split("#");
					gson = new Gson();
					// The header part is wrapped like the detail response, so its first and last
					// characters are dropped before parsing.
					rEntity.trackDTO = gson.fromJson(sarray[0].substring(1,
							sarray[0].length() - 1), TrackDTO.class);
					Type type = new TypeToken<List<TrackInfoDTO>>() {
					}.getType();
					// The part after "#" is a JSON array parsed into the list of track entries.
					rEntity.lInfoDTOs = gson.fromJson(sarray[1], type);
					trackAdapter = new TrackAdapter(SingleInfoActivity.this,rEntity.lInfoDTOs);
					listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
					listView.setAdapter(trackAdapter);
					listView.setScrollingCacheEnabled(false);
					// Replaces the requested code with the one the server returned, the same value
					// onPause uses as the history key.
					scodename.setText(rEntity.trackDTO.cutomerHawbCode);

				}
			}

		});
	}

}
