/*
 * Signs in for each test, then checks that yesterday's orders arrive in pages of ten. A load-more
 * footer stays until all have arrived. Rows are read through ProblemOrderActivityTest.row with
 * this screen's four text ids.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LastDayOrderActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
	}

	@Test
	public void pagedUntilTotal() throws Exception {
		LastDayOrderActivity a = Robolectric.buildActivity(LastDayOrderActivity.class).setup().get();
		ListView list = a.findViewById(R.id.list_finfo);
		int[] ids = { R.id.txt_code, R.id.txt_country, R.id.txt_state, R.id.txt_ptCode };
		// 11 orders yesterday, 10 a page: the footer stays after the first page
		TestSupport.waitFor(() -> a.lAdapter.getCount() == 10);
		assertEquals(1, list.getFooterViewsCount());
		assertEquals("YD10000001|US|186.00|SE", ProblemOrderActivityTest.row(a.lAdapter, 0, ids));
		// Tapping load asks for the next page, which holds the one remaining order.
		a.moreView.findViewById(R.id.bt_load).performClick();
		TestSupport.waitFor(() -> a.lAdapter.getCount() == 11);
		// With all 11 loaded the footer is removed, so no button is left to request an empty page.
		assertEquals(0, list.getFooterViewsCount());
		assertEquals("YD10000011|NL|208.00|AL", ProblemOrderActivityTest.row(a.lAdapter, 10, ids));
	}
}
