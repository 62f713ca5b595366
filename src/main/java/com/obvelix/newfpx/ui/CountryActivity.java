/*
 * Builds the country list from a string array resource and sorts it. allCountrys keeps the full
 * set and countrys the filtered set that the adapter reads. Typing in the search box rebuilds
 * countrys from allCountrys through Country.match and refreshes the list. Tapping a row saves that
 * name through saveCountry, and subclasses redirect the name to a different key by overriding
 * getCountryKey. The fast-scroll index comes from the adapter's SectionIndexer methods, which
 * recount the rows per section with currentConfig.getIndex on every call.
 */
package com.obvelix.newfpx.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.entity.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Country picker with pinyin search and an A-Z index; the chosen name is stored under
 * getCountryKey() in app_preferences and the screen closes.
 */
public class CountryActivity extends BaseActivity {
	ListView listView;
	EditText searchedt;
	/**
	 * The full, sorted list; the search filters from it and never changes it.
	 */
	List<Country> allCountrys = new ArrayList<Country>();
	/**
	 * The rows on screen, and the list that item positions index into.
	 */
	List<Country> countrys = new ArrayList<Country>();
	CountryAdapter cAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.country);
		init();
	}

	/** FreightView and FreightActivity read the choice back from this key. */
	String getCountryKey() {
		return "countryname1";
	}

	void init() {
		for (String name : getResources().getStringArray(R.array.arr_spn_costDto_Country_code_item_cn)) {
			Country country = new Country();
			country.setName(name);
			allCountrys.add(country);
		}
		// The section sums below point at the right rows only if this order groups the rows by
		// section, in the order of currentConfig.SECTION.
		Collections.sort(allCountrys);
		// The list starts unfiltered and shows every country.
		countrys.addAll(allCountrys);

		findViewById(R.id.btback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView = (ListView) findViewById(R.id.country_listview);
		cAdapter = new CountryAdapter();
		listView.setAdapter(cAdapter);
		listView.setFastScrollEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the filtered list, so the saved name is the one on the
				// tapped row.
				saveCountry(countrys.get(position).getName());
			}
		});

		searchedt = (EditText) findViewById(R.id.txt_search);
		searchedt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing and then refilling from allCountrys makes each search start from the
				// full set, not from the previous result.
				countrys.clear();
				for (Country country : allCountrys) {
					if (country.match(s.toString())) {
						countrys.add(country);
					}
				}
				cAdapter.notifyDataSetChanged();
			}
		});
	}

	void saveCountry(String name) {
		// commit writes synchronously, so the value is stored before the screen closes.
		getSharedPreferences("app_preferences", MODE_PRIVATE).edit().putString(getCountryKey(), name).commit();
		finish();
	}

	/**
	 * One text row per country; the sections are currentConfig.SECTION.
	 */
	class CountryAdapter extends BaseAdapter implements SectionIndexer {

		@Override
		public int getCount() {
			return countrys.size();
		}

		@Override
		public Object getItem(int position) {
			return countrys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
			}
			((TextView) convertView).setText(countrys.get(position).getName());
			return convertView;
		}

		@Override
		public Object[] getSections() {
			return currentConfig.SECTION;
		}

		/**
		 * getIndex counts each section's rows, so the counts of the sections before it are the
		 * rows before it.
		 */
		@Override
		public int getPositionForSection(int section) {
			// A new array is made on each call and filled from the current filtered list, so the
			// index follows the search.
			int[] indexs = new int[currentConfig.SECTION.length];
			currentConfig.getIndex(countrys, indexs);
			int position = 0;
			// Sums the counts of the sections before the requested one. For example, counts
			// {3,0,5} and section 2 give 3+0 = 3, the first row of the third section. The bound on
			// indexs.length caps a section past the end at the total row count.
			for (int i = 0; i < section && i < indexs.length; i++) {
				position += indexs[i];
			}
			return position;
		}

		/** The section whose rows hold the position: one getIndex pass, its counts summed in order. */
		@Override
		public int getSectionForPosition(int position) {
			int[] indexs = new int[currentConfig.SECTION.length];
			currentConfig.getIndex(countrys, indexs);
			int section = 0;
			// With counts {3,0,5} and position 4, end starts at 3 (3 ≤ 4, so section becomes 1 and
			// end stays 3), then 3 ≤ 4 again (section becomes 2 and end becomes 8), so the result
			// is 2. Empty sections are stepped over. A position past the last row stops at the
			// last section.
			int end = indexs[0];
			while (end <= position && section < indexs.length - 1) {
				section++;
				end += indexs[section];
			}
			return section;
		}
	}
}
