/*
 * Drives the two country pickers through Robolectric. The first is started from the home screen's
 * freight tab: a search narrows its list, and a tap writes the choice into the "app_preferences"
 * file. The second is built directly, and its row tap or "all" button writes a different key. The
 * names helper flattens the adapter into one space-separated string, so a whole list order can be
 * compared in one assertion. The freight tab only reads the picked name back on resume, so that
 * test pauses and resumes the home controller before checking the label.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.entity.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The country pickers, reached from the freight tab and from the combined query. */
@RunWith(RobolectricTestRunner.class)
public class CountryActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/**
	 * Joins each adapter item's name with single spaces, and an empty adapter yields "". Every
	 * item is cast to Country, so this only works on adapters that hold Country objects.
	 */
	static String names(ListView list) {
		String names = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names += " " + ((Country) list.getAdapter().getItem(i)).getName();
		return names.trim();
	}

	@Test
	public void searchPickAndShowOnFreightTab() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		home.findViewById(R.id.freight).performClick();
		home.findViewById(R.id.tedit_item5).performClick();
		// The tap on the country field starts the picker, and that same intent builds the picker,
		// so it gets whatever extras home sends.
		Intent next = shadowOf(home).getNextStartedActivity();
		CountryActivity picker = Robolectric.buildActivity(CountryActivity.class, next).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.country_listview);
		((EditText) picker.findViewById(R.id.txt_search)).setText("h");
		// Typing "h" leaves only these two names, in this order, so the filter applies as the text
		// changes, with no button press.
		assertEquals("韩国 荷兰", names(list));
		shadowOf(list).performItemClick(0);
		assertTrue(picker.isFinishing());
		SharedPreferences prefs = home.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		assertEquals("韩国", prefs.getString("countryname1", ""));
		// The chosen name reaches the home label only after a pause and resume. That pass also
		// empties countryname1, so a saved choice is used once.
		controller.pause().resume();
		assertEquals("韩国", ((TextView) home.findViewById(R.id.tedit_item5)).getText().toString());
		assertEquals("", prefs.getString("countryname1", ""));
	}

	@Test
	public void alphabetIndex() {
		CountryActivity picker = Robolectric.buildActivity(CountryActivity.class).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.country_listview);
		// Sections are numbered as letters from A = 0. So section 1 (B) starts at 巴西 in position
		// 1, and section 12 (M) starts at 美国 in position 8.
		assertEquals("澳大利亚 巴西 德国 俄罗斯 法国 韩国 荷兰 加拿大 美国 日本 泰国 新加坡 西班牙 英国 意大利", names(list));
		SectionIndexer index = (SectionIndexer) list.getAdapter();
		assertEquals(0, index.getPositionForSection(0));
		assertEquals(1, index.getPositionForSection(1));
		assertEquals(8, index.getPositionForSection(12));
		assertEquals(12, index.getSectionForPosition(8));
		// "x" also finds 巴西 by its second syllable
		((EditText) picker.findViewById(R.id.txt_search)).setText("x");
		assertEquals("巴西 新加坡 西班牙", names(list));
		// Under the "x" filter, section 23 (X) starts at 新加坡 in position 1, because 巴西 still sorts
		// under B. Section 24 (Y) has no entries, so its position is 3, one past the last row.
		assertEquals(1, index.getPositionForSection(23));
		assertEquals(3, index.getPositionForSection(24));
	}

	@Test
	public void combinedQueryPicker() {
		CountryActivity1 picker = Robolectric.buildActivity(CountryActivity1.class).setup().get();
		SharedPreferences prefs = picker.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		// Row 8 is 美国 in the order checked above, and this picker stores it under countryname2
		// rather than countryname1.
		shadowOf((ListView) picker.findViewById(R.id.country_listview)).performItemClick(8);
		assertEquals("美国", prefs.getString("countryname2", ""));
		// A second picker instance tests the all button apart from the earlier tap, and that
		// button both writes 全部 and finishes the picker.
		picker = Robolectric.buildActivity(CountryActivity1.class).setup().get();
		picker.findViewById(R.id.bt_all).performClick();
		assertEquals("全部", prefs.getString("countryname2", ""));
		assertTrue(picker.isFinishing());
	}
}
