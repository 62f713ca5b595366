/*
 * Lets the user pick a start address from the Chinese product-code string array, or the "全部" (all)
 * option, and stores the choice under "startaddress" in the "app_preferences" shared preferences
 * before closing. Both the list tap and the all button write with commit, so the value is saved
 * before the activity finishes.
 */
package com.obvelix.newfpx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.StartAddressAdapter;

public class StartAddressActivity extends BaseActivity  {
	ListView listView;
	StartAddressAdapter hAdapter;
	String[] ptCode_data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_address);
		init();
	}

	void init() {
		ptCode_data =getResources().getStringArray(R.array.arr_spn_productCodeText_item_cn);
		listView = (ListView) findViewById(R.id.start_address_listview);
		findViewById(R.id.btback).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		findViewById(R.id.bt_all).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// commit writes synchronously, so the saved value is in place by the time finish
				// returns control to the previous screen.
				getSharedPreferences("app_preferences",MODE_PRIVATE).edit().putString("startaddress", "全部").commit();
				finish();
			}
			
		});
		
		hAdapter = new StartAddressAdapter(this, ptCode_data);
		listView.setAdapter(hAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the adapter's item at the tapped position, cast to String, in place of
				// any earlier choice.
				getSharedPreferences("app_preferences",MODE_PRIVATE).edit().putString("startaddress", (String) hAdapter.getItem(position)).commit();
				finish();
			}

		});

	}
}
