/*
 * Lists the pickup cities from a string array resource through StartAddressAdapter, in array
 * order. A tap saves that city and closes the screen, while the back button closes it without
 * saving.
 */
package com.obvelix.newfpx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.adapter.StartAddressAdapter;

/**
 * Lets the user pick a pickup city and stores it under "pickupcity" in app_preferences before
 * closing.
 */
public class PickUpActivity extends BaseActivity {
	ListView listView;
	StartAddressAdapter hAdapter;
	String[] city_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_address1);
		init();
	}

	void init() {
		city_data = getResources().getStringArray(R.array.arr_spn_costDto_Og_id_pickup_item_cn);
		listView = (ListView) findViewById(R.id.start_address_listview);
		findViewById(R.id.btback).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});

		// The adapter holds the resource array itself, so positions match the array's indexes.
		hAdapter = new StartAddressAdapter(this, city_data);
		listView.setAdapter(hAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItem returns the array's string, so the cast holds. commit writes the value
				// before finish closes the screen.
				getSharedPreferences("app_preferences", MODE_PRIVATE).edit().putString("pickupcity", (String) hAdapter.getItem(position)).commit();
				finish();
			}

		});
	}
}
