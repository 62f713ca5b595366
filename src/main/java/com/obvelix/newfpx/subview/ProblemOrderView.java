/*
 * Lists the current user's problem orders in pages and opens a detail screen on tap. init adds the
 * footer, loads page 1 and sets a new adapter over results. The footer button calls
 * loadMoreDate(page), which appends the next page into the same list. onActivityResult reloads
 * from page 1 and replaces the adapter. Every successful load publishes the adapter in
 * currentConfig.currentAdapter and advances page.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.ProblemCategory;
import com.obvelix.newfpx.adapter.ProblemCategoryAdapter;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.entity.orderInfo;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.ProblemEntity;
import com.obvelix.newfpx.ui.ProblemOrderInfoActivity;
import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.mdroid.core.widget.AbstractView;

import java.util.List;

/**
 * Paged list of problem orders: a footer "more" button loads further pages of 300 and is removed
 * once the loaded pages hold the reported total.
 */
public class ProblemOrderView extends AbstractView {
	ProblemEntity problemEntity;
	ListView listView;
	/**
	 * This is the list passed to the adapter. Each fresh load replaces it, and loadMoreDate
	 * appends to it.
	 */
	public List<ProblemCategory> results;
	ProblemCategoryAdapter pAdapter;
	Gson gson;
	List<orderInfo> orList;
	GalHttpRequest request;
	LinearLayout empty;
	TextView emptytxt;
	LinearLayout load;
	View moreView;
	Button btlast;
	ProgressBar pg;
	String urlString;
	Boolean isinit=false;
	/**
	 * Holds the next page number to request. It starts at 1 and goes up only after a successful
	 * load, so after the first page it is 2.
	 */
	int page=1;

	public ProblemOrderView(Activity activity) {
		super(activity);
	}
	@Override
	public void onViewOut() {
		super.onViewOut();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list restarts from page 1 after the detail screen returns, and a new adapter
		// replaces the appended pages.
		page=1;
		urlString=HttpUrlUtil.getProblemForCmid(currentConfig.getCurrentUser().getCmid(),page);
		request=GalHttpRequest.requestWithURL(getActivity(), urlString);
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
	
	@Override
	public void textLoaded(String arg0) {
		if(arg0.indexOf("Struts Problem Report")>-1){
			Toast.makeText(getActivity(), "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
         	load.setVisibility(View.GONE);
        	emptytxt.setText("无问题件");
        }					
        else{
        	try{
        		gson=new Gson();
    			problemEntity=gson.fromJson(arg0,ProblemEntity.class);
        	}catch(Exception e){
        		   Toast.makeText(getActivity(), "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                	load.setVisibility(View.GONE);
               	emptytxt.setText("无问题件");  
               	return;
        	}
        	// A total of 0 counts as no data, the same as a missing entity or page.
        	if(problemEntity!=null&&problemEntity.page!=null&&problemEntity.page.total!=0){
        		// Pages hold 300 rows: a total under 300 means everything fits on one page,
        		// so the "more" footer is removed.
        		if(problemEntity.page.total<300){
        			load.setVisibility(View.GONE);
    				listView.removeFooterView(moreView);
        		}
        		page++;
        		results=problemEntity.results;
        		pAdapter = new ProblemCategoryAdapter(getActivity(), results);
        		// The adapter is published through the shared currentConfig field so other code
        		// reaches the instance now on screen.
        		currentConfig.currentAdapter=pAdapter;
        		listView.setAdapter(pAdapter);
        	}else{
        		Toast.makeText(getActivity(), "无问题件！", Toast.LENGTH_SHORT).show();
            	load.setVisibility(View.GONE);
           	emptytxt.setText("无问题件");
        	}
        	
        }			
	  }
	});
	}
	
	@Override
	public void onViewIn() {
		super.onViewIn();
	}

	@Override
	protected View getParent() {
		return inflate(R.layout.problem_order_view);
	}

	@Override
	protected void onFinishInflate() {
		init();
	}
	void init(){
        isinit=true; 
		listView = (ListView) findViewById(R.id.list_finfo);
		empty = (LinearLayout) findViewById(R.id.empty);
		emptytxt = (TextView) findViewById(R.id.emptyText);
		load = (LinearLayout) findViewById(R.id.ep_load);
		// The footer is added before any adapter is set, which older ListView versions require for
		// addFooterView.
		moreView=LayoutInflater.from(getActivity()).inflate(R.layout.moredata,null);
		btlast=(Button)moreView.findViewById(R.id.bt_load);
		pg=(ProgressBar)moreView.findViewById(R.id.pg);
		listView.setEmptyView(empty);
		listView.addFooterView(moreView);
        btlast.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The spinner replaces the button until the loadMoreDate callback swaps them back.
				pg.setVisibility(View.VISIBLE);
				btlast.setVisibility(View.GONE);
				loadMoreDate(page);
			}
		});
        // page is still 1 here, so this requests the first page, and the URL stays in urlString
        // for reuse.
        urlString=HttpUrlUtil.getProblemForCmid(currentConfig.getCurrentUser().getCmid(),page);
        request=GalHttpRequest.requestWithURL(getActivity(), urlString);
        request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
		
		@Override
		public void textLoaded(String arg0) {
			if(arg0.indexOf("Struts Problem Report")>-1){
				Toast.makeText(getActivity(), "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
             	load.setVisibility(View.GONE);
            	emptytxt.setText("无问题件");
            }					
            else{
            	try{
            		gson=new Gson();
        			problemEntity=gson.fromJson(arg0,ProblemEntity.class);
            	}catch(Exception e){
            		   Toast.makeText(getActivity(), "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                    	load.setVisibility(View.GONE);
                   	emptytxt.setText("无问题件");  
                   	return;
            	}
            	if(problemEntity!=null&&problemEntity.page!=null&&problemEntity.page.total!=0){
            		results=problemEntity.results;
            		page++;
            		pAdapter = new ProblemCategoryAdapter(getActivity(), results);
            		currentConfig.currentAdapter=pAdapter;
            		listView.setAdapter(pAdapter);
        			if(problemEntity.page.total<300){
                		load.setVisibility(View.GONE);
        				listView.removeFooterView(moreView);
        			}
            	}else{
            		Toast.makeText(getActivity(), "无问题件！", Toast.LENGTH_SHORT).show();
                	load.setVisibility(View.GONE);
               	emptytxt.setText("无问题件");
            	}
            	
            }			
		  }
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The "more" footer row is no problem order.
				if(arg2>=pAdapter.getCount()){
					return;
				}
				Intent intent=new Intent();
				// The position doubles as the index into results, because the only extra row is
				// the footer after all items.
				intent.putExtra("position", arg2);
				intent.setClass(getActivity(), ProblemOrderInfoActivity.class);
				// Request code 123 sends the result back through the host activity's
				// onActivityResult.
				getActivity().startActivityForResult(intent, 123);
			}
		});		
	}
	
	void loadMoreDate(int p){
    	// For p of 1 the URL from the last request is reused. That happens when the first load
    	// failed, since page then stays 1.
    	if(p>1){
    		urlString=HttpUrlUtil.getProblemForCmid(currentConfig.getCurrentUser().getCmid(),p);
    	}
    	request=GalHttpRequest.requestWithURL(getActivity(), urlString);
		request.startAsynRequestString(new GalHttpRequest.GalHttpLoadTextCallBack() {
		
		@Override
		public void textLoaded(String arg0) {
					// Loaded or failed, the button comes back in place of the spinner.
					pg.setVisibility(View.GONE);
					btlast.setVisibility(View.VISIBLE);
					if(arg0.indexOf("Struts Problem Report")>-1){
						Toast.makeText(getActivity(), "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
         	// On failure the loader hides and the empty text is set, while rows loaded earlier
         	// stay in the list.
         	load.setVisibility(View.GONE);
        	emptytxt.setText("无问题件");
	        }					
	        else{
	        	try{
	        		gson=new Gson();
	    			problemEntity=gson.fromJson(arg0,ProblemEntity.class);
	        	}catch(Exception e){
	        		   Toast.makeText(getActivity(), "服务器忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                       	load.setVisibility(View.GONE);
                   	emptytxt.setText("无问题件");  
                   	return;
	        	}
	        	if(problemEntity!=null&&problemEntity.page!=null&&problemEntity.page.total!=0){
		        	// Footer removed when the total less the 300 of each earlier page is under 300.
		        	// Example: total 650 gives 50 on page 3, so the footer goes after page 3.
		        	if(problemEntity.page.total-300*(p-1)<300){
	        			load.setVisibility(View.GONE);
	    				listView.removeFooterView(moreView);
	        		}
	    			// New rows are appended to the list handed to the adapter, and the adapter is
	    			// then told its data changed.
	    			results.addAll(problemEntity.results);
	    			pAdapter.notifyDataSetChanged();
	    			currentConfig.currentAdapter=pAdapter;
	    			// page advances only on success, so a failed page is requested again on the
	    			// next click.
	    			page++;
	        	}else{
	        		Toast.makeText(getActivity(), "无问题件！", Toast.LENGTH_SHORT).show();
	            	load.setVisibility(View.GONE);
	           	emptytxt.setText("无问题件");
	        	}
	        	
	        }
			}
				
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
