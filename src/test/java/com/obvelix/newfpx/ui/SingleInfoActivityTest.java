/*
 * Tests the single-waybill detail screen. It covers details and track opened from the home track
 * tab, the note the user types being kept in a per-user history row, and the refusals that toast
 * and then close the screen. The open helper builds the screen from an intent and waits for either
 * a list adapter or a toast, since a success and a refusal end differently. The history helper
 * reads the database directly for user demo.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.db.DatabaseHelper;
import com.obvelix.newfpx.entity.orderInfo;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleInfoActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/** A waybill typed on the home track tab shows details and track; its note is kept in a history row. */
	@Test
	public void trackFromHomeNotesAndKeepsHistory() throws Exception {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((EditText) home.findViewById(R.id.edtratk)).setText("YD10000001");
		home.findViewById(R.id.selectSingle).performClick();
		ActivityController<SingleInfoActivity> c = open(shadowOf(home).getNextStartedActivity());
		View a = c.get().getWindow().getDecorView();
		assertEquals("收件地址：1200 Market St, San Francisco, CA, USA 重量：1.2kg",
				text(a, R.id.txt_daddress) + " " + text(a, R.id.txt_dweight));
		ListView list = a.findViewById(R.id.infolist);
		// Four track events with the newest first; its date is expected to be today's, so the
		// expected text is built with LocalDate.now().
		assertEquals(4, list.getAdapter().getCount());
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("已签收，签收人：J. Smith San Francisco  " + LocalDate.now() + " 09:45",
				text(newest, R.id.info_item_action_name) + " " + text(newest, R.id.info_item_action_all));
		((EditText) a.findViewById(R.id.ftxt_ordername)).setText("样品");
		// The note is checked only after pause, the point at which the test expects it to be
		// written to history.
		c.pause();
		assertEquals("样品", history().get(0).getExt1());

		// Reopened without a name: the note comes from the row, and a new one updates it.
		c = open(new Intent().putExtra("Scode", "YD10000001"));
		EditText note = c.get().findViewById(R.id.ftxt_ordername);
		assertEquals("样品", note.getText().toString());
		note.setText("已改");
		c.pause();
		List<orderInfo> rows = history();
		// Expects still one row after reopening, so the new note updates the existing row rather
		// than adding a second one.
		assertEquals("1 YD10000001 已改", rows.size() + " " + rows.get(0).getOrderno() + " " + rows.get(0).getExt1());
	}

	/** Not public for a guest, unknown (worded apart for a combined query), the track's error page. */
	@Test
	public void refusalsToastAndClose() throws Exception {
		toastAndClose("YD10000005", null, "轨迹不公开！");
		toastAndClose("YD99999999", null, "运单号不存在！");
		// The same unknown number with isConditions set to yes, as a combined query does, expects
		// a different message than the plain lookup.
		toastAndClose("YD99999999", "yes", "此单无预报！");
		// Its track cannot be built: the error page.
		TestSupport.addOrders("{no:'YD39990001',cmId:'100001',public:true,weight:1,address:'x',country:'US',"
				+ "productCode:'SE',closedCode:'NS',events:null}");
		toastAndClose("YD39990001", null, "无此单号！");
	}

	private static ActivityController<SingleInfoActivity> open(Intent intent) throws Exception {
		ActivityController<SingleInfoActivity> c = Robolectric.buildActivity(SingleInfoActivity.class,
				intent.setClass(RuntimeEnvironment.getApplication(), SingleInfoActivity.class)).setup();
		ListView list = c.get().findViewById(R.id.infolist);
		// Either the adapter (the track was shown) or any toast (a refusal) ends the wait.
		TestSupport.waitFor(() -> list.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
		return c;
	}

	private static void toastAndClose(String no, String isConditions, String message) throws Exception {
		// Clears the previous case's toast so it cannot end the wait in open or satisfy the
		// assertion that follows.
		ShadowToast.reset();
		SingleInfoActivity a = open(new Intent().putExtra("Scode", no).putExtra("isConditions", isConditions)).get();
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		// Advances the main looper by 1.5 seconds, because the screen is expected to close a short
		// time after the toast rather than at once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(a.isFinishing());
	}

	private static List<orderInfo> history() {
		return new DatabaseHelper(RuntimeEnvironment.getApplication()).queryAllHistory("demo");
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
