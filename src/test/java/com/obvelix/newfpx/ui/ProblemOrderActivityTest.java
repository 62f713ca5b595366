/*
 * Checks ProblemOrderActivity's two lists, problem orders and unpaid fees, which radio buttons
 * switch between, along with its paging footer. The file also holds the row helper that the other
 * screen tests use to read a drawn row as text. morePages adds 650 problems through
 * TestSupport.addData before the screen loads; with the account's own three, that makes 653 rows
 * to page through.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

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
public class ProblemOrderActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
	}

	/**
	 * The text ids of a problem row, in column order. A date header row fills only one of them, so
	 * row returns just its date.
	 */
	public static final int[] PROBLEM_ROW = { R.id.txt_typename, R.id.txt_code, R.id.txt_ptCode, R.id.txt_probemnote, R.id.txt_money };

	/** The texts of one row as the adapter draws it, joined by "|" (the other tests here use it too). */
	public static String row(Adapter adapter, int position, int... ids) {
		// The adapter draws a new view with no parent, so the text comes from the adapter's data,
		// not from what the ListView has on screen.
		View v = adapter.getView(position, null, null);
		StringBuilder b = new StringBuilder();
		for (int id : ids) {
			TextView t = v.findViewById(id);
			// Ids missing from the view are skipped, and "|" goes only between texts that were
			// found. So a fee row gives three parts, such as code, type and amount.
			if (t != null) b.append(b.length() == 0 ? "" : "|").append(t.getText());
		}
		return b.toString();
	}

	static String row(ListView list, int position) {
		return row(list.getAdapter(), position, PROBLEM_ROW);
	}

	/** 653 problems: "more" loads 300 a page and comes back after each, the footer goes after the last page, its row opens nothing. */
	@Test
	public void morePages() throws Exception {
		// All 650 extra problems are open and sit on one order two days back.
		String[] problems = new String[650];
		for (int i = 0; i < problems.length; i++)
			problems[i] = "{id:'" + (6000 + i) + "',orderNo:'YD10000010',daysAgo:2,time:'10:00',content:'x',replySign:'N',confirmSign:'N',open:true}";
		TestSupport.addData("problems", "Problem", problems);
		ProblemOrderActivity a = Robolectric.buildActivity(ProblemOrderActivity.class).setup().get();
		ListView list = a.findViewById(R.id.list_finfo);
		TestSupport.waitFor(() -> list.getAdapter() != null);
		// The last adapter position is the footer, and tapping it must not start the detail
		// screen.
		int last = list.getAdapter().getCount() - 1;
		View footer = list.getAdapter().getView(last, null, list);
		list.performItemClick(footer, last, last);
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		Button more = footer.findViewById(R.id.bt_load);
		// Paging runs 300, then 600, then 653. After the first tap the button shows again and the
		// footer stays, since 600 is below 653; the second tap loads the rest and removes the
		// footer.
		more.performClick();
		TestSupport.waitFor(() -> more.getVisibility() == View.VISIBLE);
		assertEquals(1, list.getFooterViewsCount());
		more.performClick();
		TestSupport.waitFor(() -> list.getFooterViewsCount() == 0);
	}

	@Test
	public void problemOrdersThenArrears() throws Exception {
		ProblemOrderActivity a = Robolectric.buildActivity(ProblemOrderActivity.class).setup().get();
		ListView list = a.findViewById(R.id.list_finfo);
		// Five rows: two date headers and three problems.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// 3 open problems of demo in two days, newest first; total under 300 drops the footer
		assertEquals(0, list.getFooterViewsCount());
		String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
		assertEquals(today, row(list, 0));
		assertEquals("YD10000010|EP|收件人电话无法接通", row(list, 1));
		assertEquals(yesterday, row(list, 2));
		assertEquals("YD10000006|EP|申报品名不清，请补充申报资料", row(list, 3));
		assertEquals("YD10000002|EP|收件人地址不详，请提供详细地址", row(list, 4));
		// Row 3 opens ProblemOrderInfoActivity for a result and passes the adapter position 3,
		// with header rows counted.
		list.performItemClick(null, 3, 3);
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(ProblemOrderInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("position", -1));

		// rd_owefee switches to fees and shows the total bar. The list is looked up again, and the
		// test waits for its adapter.
		a.findViewById(R.id.rd_owefee).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.lin_total).getVisibility());
		ListView fees = a.findViewById(R.id.list_finfo);
		TestSupport.waitFor(() -> fees.getAdapter() != null);
		assertEquals(5, fees.getAdapter().getCount());
		// 88.00 + 45.00 + 120.50 = 253.50, the three fee rows. Their date headers, 10 and 3 days
		// back, run oldest first.
		assertEquals("253.50", ((TextView) a.findViewById(R.id.txt_total)).getText().toString());
		assertEquals(LocalDate.now().minusDays(10).toString(), row(fees, 0));
		assertEquals("YD10000014|海运专线|88.00", row(fees, 1));
		assertEquals(LocalDate.now().minusDays(3).toString(), row(fees, 2));
		assertEquals("YD10000008|特快专递|45.00", row(fees, 3));
		assertEquals("YD10000013|特快专递|120.50", row(fees, 4));

		// Back on problems, the total bar becomes INVISIBLE rather than GONE, and the list again
		// has five rows.
		a.findViewById(R.id.rd_problem).performClick();
		assertEquals(View.INVISIBLE, a.findViewById(R.id.lin_total).getVisibility());
		assertEquals(5, ((ListView) a.findViewById(R.id.list_finfo)).getAdapter().getCount());
	}
}
