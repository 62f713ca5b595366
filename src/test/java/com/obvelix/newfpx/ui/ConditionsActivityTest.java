/*
 * Tests the combined query screen ConditionsActivity and its results screen
 * ConditionsInfoActivity, signed in as demo. Orders are added to OrderServer with
 * TestSupport.addOrders, and a query is built by clicking the date-range and state options. The
 * started intent builds the results screen, whose list loads asynchronously 20 rows at a time with
 * a load-more footer. pick drives a date field's dialog and returns both date texts. plain formats
 * a date without zero padding, as the screen saves it.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.db.DatabaseHelper;

import java.time.Duration;
import java.time.LocalDate;

import orderservice.OrderServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConditionsActivityTest {

	/**
	 * today is fixed once per test instance so that every expected date uses the same day.
	 */
	final LocalDate today = LocalDate.now();
	ConditionsActivity q;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
		q = Robolectric.buildActivity(ConditionsActivity.class).setup().get();
	}

	/** A combined query is saved, its results come 20 at a time, the footer loads the rest and goes. */
	@Test
	public void combinedQueryPagesResults() throws Exception {
		for (int i = 1; i <= 25; i++) {
			// Adds 25 orders, YD31000001 to YD31000025, for customer 100001, all with closedCode
			// NS.
			TestSupport.addOrders("{no:'YD3" + (1000000 + i) + "',cmId:'100001',productCode:'SE',country:'US',closedCode:'NS'}");
		}
		// r_date3 sets a three-day range ending today, so it starts at today minus 2, and
		// r_statenoin selects the NS state.
		q.findViewById(R.id.r_date3).performClick();
		q.findViewById(R.id.r_statenoin).performClick();
		q.findViewById(R.id.btn_cselect).performClick();
		// The search saves the condition both as lastcurl and as the newest history row, in the
		// start@end@product@country@state@ form with unpadded dates.
		String saved = plain(today.minusDays(2)) + "@" + plain(today) + "@全部@全部@NS@";
		assertEquals(saved, q.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("lastcurl", ""));
		assertEquals(saved, new DatabaseHelper(q).queryAllHistoryCondition("demo").get(0).getCondition());

		ConditionsInfoActivity r = Robolectric.buildActivity(ConditionsInfoActivity.class,
				shadowOf(q).getNextStartedActivity()).setup().get();
		ListView list = r.findViewById(R.id.list_finfo);
		TestSupport.waitFor(() -> list.getAdapter() != null);
		// The first page holds 20 orders plus the footer row.
		assertEquals(20 + 1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("YD31000001 标准快递 美国 未签收", text(row, R.id.txt_code) + " " + text(row, R.id.txt_ptCode) + " "
				+ text(row, R.id.txt_country) + " " + text(row, R.id.txt_state));
		// The footer's load button fetches the next page. Afterwards there are 31 rows and no
		// footer, and the last row, YD10000010, comes from orders already in the data rather than
		// those added here.
		list.getAdapter().getView(20, null, list).findViewById(R.id.bt_load).performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 31);
		assertEquals(0, list.getFooterViewsCount());
		assertEquals("YD10000010", text(list.getAdapter().getView(30, null, list), R.id.txt_code));
	}

	/** The footer row opens nothing; an error page on the next page leaves "more" to try again. */
	@Test
	public void footerAndErrorPage() throws Exception {
		String[] orders = new String[25];
		for (int i = 0; i < orders.length; i++) {
			orders[i] = "{no:'YD3" + (1000000 + i) + "',cmId:'100001',productCode:'SE',country:'US',closedCode:'NS'}";
		}
		TestSupport.addOrders(orders);
		q.findViewById(R.id.r_date3).performClick();
		q.findViewById(R.id.r_statenoin).performClick();
		q.findViewById(R.id.btn_cselect).performClick();
		ConditionsInfoActivity r = Robolectric.buildActivity(ConditionsInfoActivity.class, shadowOf(q).getNextStartedActivity()).setup().get();
		ListView list = r.findViewById(R.id.list_finfo);
		TestSupport.waitFor(() -> list.getAdapter() != null);
		// Position 20 is the footer, and clicking it starts nothing.
		list.performItemClick(null, 20, 0);
		assertNull(shadowOf(r).getNextStartedActivity());
		Button more = list.getAdapter().getView(20, null, list).findViewById(R.id.bt_load);
		// breakData makes the next orders request fail. The load button becomes visible again with
		// a busy-server toast, and the footer stays for a retry.
		TestSupport.breakData("orders");
		more.performClick();
		TestSupport.waitFor(() -> more.getVisibility() == View.VISIBLE);
		assertEquals("服务器忙，请稍后再试！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getFooterViewsCount());
		// After OrderServer.reload the orders are added again, and the same button now loads the
		// page to 31 rows.
		OrderServer.reload();
		TestSupport.addOrders(orders);
		more.performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 31);
	}

	/** A start after the end is not taken (nor the reverse), a future day becomes today, the quick-range buttons follow. */
	@Test
	public void datesFollowTheRules() {
		RadioButton d1 = q.findViewById(R.id.r_date1), d3 = q.findViewById(R.id.r_date3), d7 = q.findViewById(R.id.r_date7);
		// A start 10 days back is taken, the end stays today, and no quick-range button is
		// checked. Dialog dates show zero-padded as LocalDate prints them, while the initial end
		// date is unpadded.
		assertEquals(today.minusDays(10) + " " + plain(today) + " false", pick(R.id.flin_item3, 10) + " " + d1.isChecked());
		// An end 5 days back is taken.
		assertEquals(today.minusDays(10) + " " + today.minusDays(5), pick(R.id.flin_item4, 5));
		// A start 3 days back would fall after the end 5 days back, so it is refused and both
		// dates stay.
		assertEquals(today.minusDays(10) + " " + today.minusDays(5), pick(R.id.flin_item3, 3));
		// An end 11 days back would fall before the start 10 days back, so it is refused.
		assertEquals(today.minusDays(10) + " " + today.minusDays(5), pick(R.id.flin_item4, 11));
		// An end 3 days in the future becomes today.
		assertEquals(today.minusDays(10) + " " + today, pick(R.id.flin_item4, -3));
		// A start one day ahead also becomes today, and with both dates today r_date1 turns
		// checked.
		assertEquals(today + " " + today + " true", pick(R.id.flin_item3, -1) + " " + d1.isChecked());
		// A start 6 days back with the end today spans seven days and checks r_date7. A start 2
		// days back spans three days and checks r_date3.
		pick(R.id.flin_item3, 6);
		assertTrue(d7.isChecked() && !d1.isChecked());
		pick(R.id.flin_item3, 2);
		assertTrue(d3.isChecked() && !d7.isChecked());
		// Clicking r_date7 writes today minus 6 through today in the unpadded form.
		d7.performClick();
		assertEquals(plain(today.minusDays(6)) + " " + plain(today), fields());
	}

	/** A query matching nothing toasts and closes the results; a guest's query is refused. */
	@Test
	public void emptyResultsClose() throws Exception {
		// Nothing is added in this test, and the default query finds no orders.
		q.findViewById(R.id.btn_cselect).performClick();
		// The toast is reset so that the wait below sees only the results screen's message.
		ShadowToast.reset();
		Activity r = Robolectric.buildActivity(ConditionsInfoActivity.class, shadowOf(q).getNextStartedActivity()).setup().get();
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("没有符合条件的运单！", ShadowToast.getTextOfLatestToast());
		// The results screen finishes within 1500 ms of the toast, so the main looper clock is
		// advanced that far.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(r.isFinishing());
		// With no current user, the search is refused on the query screen itself and no results
		// screen starts.
		currentConfig.setCurrentUser(null);
		q.findViewById(R.id.btn_cselect).performClick();
		assertEquals("非会员不能使用这些功能，请退出登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(q).getNextStartedActivity());
	}

	/** Picks today minus some days in a field's dialog; gives "start end". */
	private String pick(int field, int daysBefore) {
		LocalDate day = today.minusDays(daysBefore);
		q.findViewById(field).performClick();
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is passed minus 1 because DatePickerDialog counts months from 0.
		d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dialog's result reach the date fields before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return fields();
	}

	private String fields() {
		View v = q.getWindow().getDecorView();
		return text(v, R.id.txt_startdate) + " " + text(v, R.id.txt_enddate);
	}

	private static String plain(LocalDate d) {
		return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
