/*
 * Opens the quote list for a URL built by HttpUrlUtil.getFreightUrl. It checks how the rows
 * reorder when the day and money headers are tapped, and what the call button starts. setUp waits
 * until the list has an adapter, which is set only after loading, and shown then reads each row's
 * product code in order. ComparatorDay is an inner class, so it is created through the screen
 * instance.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.http.AttemptCalculate;
import com.obvelix.newfpx.http.HttpUrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quote list's sorting and the hotline. */
@RunWith(RobolectricTestRunner.class)
public class FreightInfoActivityTest {
	FreightInfoActivity screen;
	ListView list;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		String url = HttpUrlUtil.getFreightUrl("505990", "US", "1", "1", "P", "1", "0", "0", "0", "");
		screen = Robolectric.buildActivity(FreightInfoActivity.class, new Intent().putExtra("surl", url)).setup().get();
		list = (ListView) screen.findViewById(R.id.list_finfo);
		TestSupport.waitFor(() -> list.getAdapter() != null);
	}

	/**
	 * Returns each row's strPk_code joined by spaces, giving one string to compare per ordering.
	 */
	String shown() {
		String codes = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			codes += " " + ((AttemptCalculate) list.getAdapter().getItem(i)).strPk_code;
		return codes.trim();
	}

	void tap(int id) {
		screen.findViewById(id).performClick();
	}

	/** Days sort by a period's first number; a period with no digits counts as the longest. */
	@Test
	public void daysByFirstNumber() {
		List<AttemptCalculate> offers = new ArrayList<AttemptCalculate>();
		// "6-7" and "5-30" compare by 6 and 5, so 5-30 comes first despite its longer upper bound.
		// "待定" has no digits and sorts last. Each offer also gets a price, so only the period
		// differs.
		for (String period : new String[] { "待定", "6-7", "5-30" }) {
			AttemptCalculate o = new AttemptCalculate();
			o.strDeliveryperiod = period;
			o.total_rmb_amount = "1";
			offers.add(o);
		}
		Collections.sort(offers, screen.new ComparatorDay(false));
		assertEquals("5-30 6-7 待定", offers.get(0).strDeliveryperiod + " " + offers.get(1).strDeliveryperiod + " " + offers.get(2).strDeliveryperiod);
	}

	@Test
	public void sortingAndHotline() {
		// This is the order as loaded, before any sort.
		assertEquals("SE EP EX AL SL", shown());
		tap(R.id.day_txt);
		// The first tap on day sorts shortest first, and the second tap gives the exact reverse.
		assertEquals("EX SE AL EP SL", shown());
		tap(R.id.day_txt);
		assertEquals("SL EP AL SE EX", shown());
		tap(R.id.money_txt);
		// Money sorts the same way: the first tap gives one order, and the second reverses it.
		assertEquals("AL EP SE SL EX", shown());
		tap(R.id.money_txt);
		assertEquals("EX SL SE EP AL", shown());
		// Going back to day starts again from the first-tap order, not from day's last direction.
		tap(R.id.day_txt);
		assertEquals("EX SE AL EP SL", shown());
		// txt_so restores the loaded order and hides both sort arrows.
		tap(R.id.txt_so);
		assertEquals("SE EP EX AL SL", shown());
		assertEquals(View.GONE, screen.findViewById(R.id.day_img).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.money_img).getVisibility());
		tap(R.id.btcall);
		Intent call = shadowOf(screen).getNextStartedActivity();
		// The call button starts ACTION_CALL with a tel: URI, so it dials directly instead of only
		// opening the dialer.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0100000000", call.getDataString());
	}
}
