/*
 * Loads the current user's arrears orders once, when the layout inflates, and lists them through
 * OweFeeAdapter. init wires the list to its empty view and then starts an asynchronous request.
 * The callback either fills the list and writes an amount into the host ProblemOrderActivity, or
 * hides the loader and shows the empty text. The empty text is used on a Struts error page, on
 * JSON that Gson cannot parse and on an empty result.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.OweFeeAdapter;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.entity.orderInfo;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.OweFeeEntity;
import com.obvelix.newfpx.ui.ProblemOrderActivity;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.mdroid.core.widget.AbstractView;

import java.util.List;

public class OweFeeView extends AbstractView {
	OweFeeEntity oweFeeEntity;
	ListView listView;
	OweFeeAdapter pAdapter;
	Gson gson;
	List<orderInfo> orList;
	GalHttpRequest request;
	LinearLayout empty;
	TextView emptytxt;
	LinearLayout load;

	public OweFeeView(Activity activity) {
		super(activity);
	}
	
	@Override
	public void onViewIn() {
		super.onViewIn();

	}

	@Override
	protected View getParent() {
		return inflate(R.layout.owefee_view);
	}

	@Override
	protected void onFinishInflate() {
		init();
	}
	void init(){
		listView = (ListView) findViewById(R.id.list_finfo);
		empty = (LinearLayout) findViewById(R.id.empty);
		emptytxt = (TextView) findViewById(R.id.emptyText);
		load = (LinearLayout) findViewById(R.id.ep_load);
		// While the list has no adapter or no rows, the empty layout is shown, and it holds the
		// loader and the empty text.
		listView.setEmptyView(empty);
		// A current user must already be set, because getCurrentUser() is dereferenced with no
		// null check.
		String urlString=HttpUrlUtil.getOweFeeForCmid(currentConfig.getCurrentUser().getCmid());
		request = GalHttpRequest.requestWithURL(getActivity(), urlString);
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
					@Override
					public void textLoaded(String arg0) {
						  // A body containing the Struts error-page marker counts as a server
						  // failure and is not parsed.
						  if(arg0.indexOf("Struts Problem Report")>-1){
							  Toast.makeText(getActivity(), "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
		                    	load.setVisibility(View.GONE);
	                        	emptytxt.setText("无欠费件");
		                  }else{
						try{
							gson=new Gson();
							// A parse exception takes the same path as the error page and returns
							// before the result checks.
							oweFeeEntity=gson.fromJson(arg0,	OweFeeEntity.class);
						}catch(Exception e){
							Toast.makeText(getActivity(), "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
							load.setVisibility(View.GONE);
							emptytxt.setText("无欠费件");
							return;
						}
						// A null entity, a null results list or an empty one all lead to the "no
						// arrears" branch.
						if(oweFeeEntity!=null&&oweFeeEntity.results!=null&&oweFeeEntity.results.size()!=0){
								// The host activity must be a ProblemOrderActivity. Its total
								// shows the first row's csp_amount, trimmed and without its first
								// character, so "X120" shows as "120".
								pAdapter = new OweFeeAdapter(getActivity(), oweFeeEntity.results);
								((ProblemOrderActivity)getActivity()).totalTextView.setText(oweFeeEntity.results.get(0).csp_amount.trim().substring(1));
								listView.setAdapter(pAdapter);
								}else{
				                   	Toast.makeText(getActivity(), "无欠费件！", Toast.LENGTH_SHORT).show();
				                   	load.setVisibility(View.GONE);
			                       	emptytxt.setText("无欠费件");
								}
		                    }
					}
				});
		// Item clicks are consumed without any action.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}
		});
			
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
