package com.obvelix.newfpx.ui;

import android.view.View;

import com.obvelix.newfpx.R;

/**
 * The country picker of the combined query: the choice goes under "countryname2", and bt_all
 * picks every country ("全部").
 */
public class CountryActivity1 extends CountryActivity {

	@Override
	String getCountryKey() {
		// Kept apart from "countryname1", so this choice does not overwrite the freight picker's.
		return "countryname2";
	}

	@Override
	void init() {
		super.init();
		// super.init() fills the list first; bt_all is shown only in this picker.
		View allbt = findViewById(R.id.bt_all);
		allbt.setVisibility(View.VISIBLE);
		allbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveCountry("全部");
			}
		});
	}
}
