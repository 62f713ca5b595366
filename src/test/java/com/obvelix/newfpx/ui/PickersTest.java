/*
 * Checks the pickup city picker, started from the freight screen, and the product picker. Both
 * write the choice into the "app_preferences" file. The freight screen reads the city back on
 * resume and puts it into the quote URL.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The pickup city picker and the product picker. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	@Test
	public void pickupCityComesBackToTheQuote() {
		ActivityController<FreightActivity> controller = Robolectric.buildActivity(FreightActivity.class).setup();
		FreightActivity freight = controller.get();
		freight.findViewById(R.id.tedit_item6).performClick();
		// The tedit_item6 tap starts the city picker, and its intent is used to build the picker.
		Intent next = shadowOf(freight).getNextStartedActivity();
		PickUpActivity picker = Robolectric.buildActivity(PickUpActivity.class, next).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.start_address_listview);
		// Row 2 is 上海, stored as text under pickupcity, and the tap also finishes the picker.
		shadowOf(list).performItemClick(2);
		assertTrue(picker.isFinishing());
		assertEquals("上海", freight.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("pickupcity", ""));
		// A pause and resume make the freight screen read pickupcity again and show it in
		// tedit_item6.
		controller.pause().resume();
		assertEquals("上海", ((TextView) freight.findViewById(R.id.tedit_item6)).getText().toString());
		((TextView) freight.findViewById(R.id.fedit_item1)).setText("1");
		// A weight is filled in first. The quote URL then carries pickup=3 for 上海 rather than the
		// name, in place of pickup=1 seen when no city is picked.
		freight.findViewById(R.id.btn_fck).performClick();
		assertTrue(shadowOf(freight).getNextStartedActivity().getStringExtra("surl").contains("&pickup=3&"));
	}

	@Test
	public void productPicker() {
		StartAddressActivity picker = Robolectric.buildActivity(StartAddressActivity.class).setup().get();
		SharedPreferences prefs = picker.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		// Row 1 stores 经济小包 under the startaddress key.
		shadowOf((ListView) picker.findViewById(R.id.start_address_listview)).performItemClick(1);
		assertEquals("经济小包", prefs.getString("startaddress", ""));
		picker = Robolectric.buildActivity(StartAddressActivity.class).setup().get();
		// bt_all writes 全部 into the same key.
		picker.findViewById(R.id.bt_all).performClick();
		assertEquals("全部", prefs.getString("startaddress", ""));
	}
}
