/*
 * Signs in, opens the payment list and checks it holds seven records, newest first. Expected dates
 * come from LocalDate.now(), so the rows follow the day the test runs. Each row is read through
 * ProblemOrderActivityTest.row with the five payment text ids.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LastWeekPaymentActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
	}

	@Test
	public void lastSevenDaysNewestFirst() throws Exception {
		LastWeekPaymentActivity a = Robolectric.buildActivity(LastWeekPaymentActivity.class).setup().get();
		ListView list = a.findViewById(R.id.list_finfo);
		TestSupport.waitFor(() -> list.getAdapter() != null);
		assertEquals(7, list.getAdapter().getCount());
		int[] ids = { R.id.txt_orderno, R.id.txt_date, R.id.txt_money_type, R.id.txt_money, R.id.txt_note };
		// Row 0 is dated today and row 6 six days earlier, so the seven rows run from newest to
		// oldest.
		assertEquals("JY1000000108|" + LocalDate.now() + "|RMB|1250.50|在线充值", ProblemOrderActivityTest.row(list.getAdapter(), 0, ids));
		assertEquals("JY1000000102|" + LocalDate.now().minusDays(6) + "|RMB|526.50|运费扣款", ProblemOrderActivityTest.row(list.getAdapter(), 6, ids));
	}
}
