/*
 * Covers the pages of the track tab in HomeActivity: the scanner that fills the waybill field, the
 * tracked-waybill history and the saved combined queries. Both lists are read from DatabaseHelper.
 * setUp resets state and opens a fresh DatabaseHelper. The tests write rows into it with the
 * waybill and query helpers before building the screen, so the lists show them on first display.
 * deleteRow performs the long press, confirms the dialog and idles the main looper, as a user's
 * delete would.
 */
package com.obvelix.newfpx.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melleren.zxingscanner.ZXingScannerActivity;
import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.db.DatabaseHelper;
import com.obvelix.newfpx.entity.conditionInfo;
import com.obvelix.newfpx.entity.orderInfo;
import com.obvelix.newfpx.ui.HomeActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home track tab's pages: scan into the waybill field, tracked-waybill history, saved queries. */
@RunWith(RobolectricTestRunner.class)
public class TrackViewTest {

	DatabaseHelper db;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		db = new DatabaseHelper(RuntimeEnvironment.getApplication());
	}

	/** A code decoded by the scanner closes it and lands in the waybill field. */
	@Test
	public void scannedCodeFillsWaybillField() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.btnscanning).performClick();
		ZXingScannerActivity scanner = Robolectric.buildActivity(ZXingScannerActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		// Called as the host's camera would; an empty result keeps scanning.
		scanner.onDecodeCompletion("CODE_128", "", null);
		assertFalse(scanner.isFinishing());
		scanner.onDecodeCompletion("CODE_128", "YD10000003", null);
		assertTrue(scanner.isFinishing());
		// The scanned code reaches HomeActivity only once the main looper runs. Afterwards the
		// code preference reads back as an empty string.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("YD10000003", text(home.getWindow().getDecorView(), R.id.edtratk));
		assertEquals("", home.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("code", null));
	}

	/** The user's waybills newest first; a tap reopens one, a long press deletes it. */
	@Test
	public void historyReopensAndDeletes() {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
		// The two rows differ in timeline, so the one at 1700000100000 must come first.
		db.insertToHistoryOrder(waybill("YD10000002", "旧单", 1700000000000L));
		db.insertToHistoryOrder(waybill("YD10000003", "新单", 1700000100000L));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.rd_trackhistory).performClick();
		ListView list = home.findViewById(R.id.list_hinfo);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("2 YD10000003 新单", list.getAdapter().getCount() + " " + text(first, R.id.txt_orderno) + " "
				+ text(first, R.id.txt_ordername));
		// A tap opens SingleInfoActivity with the waybill in Scode and its note in Scodename.
		list.performItemClick(first, 0, 0);
		Intent reopen = shadowOf(home).getNextStartedActivity();
		assertEquals("com.obvelix.newfpx.ui.SingleInfoActivity YD10000003 新单", reopen.getComponent().getClassName()
				+ " " + reopen.getStringExtra("Scode") + " " + reopen.getStringExtra("Scodename"));
		// Deleting position 0 removes the newest row, leaving YD10000002 in both the list and the
		// table.
		deleteRow(list, 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("YD10000002", db.queryAllHistory("demo").get(0).getOrderno());
	}

	/** A saved query reruns with its product code, a long press deletes one, the track page reruns the last. */
	@Test
	public void savedQueriesRerunAndDelete() {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
		// A condition is start@end@product@country@state@ with the range starting seven days back.
		// LocalDate prints these dates zero-padded.
		String range = LocalDate.now().minusDays(7) + "@" + LocalDate.now();
		db.insertToHistoryCondition(query(range + "@全部@全部@NS@", 1700000000000L));
		db.insertToHistoryCondition(query(range + "@特快专递@GB@CC@", 1700000100000L));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.rd_tackcondition).performClick();
		ListView list = home.findViewById(R.id.list_hinfo);
		View row = list.getAdapter().getView(0, null, list);
		// The newer query shows first: product 特快专递, country GB shown as 英国, and state CC shown as
		// 已签收.
		assertEquals("特快专递 英国 已签收", text(row, R.id.txt_ditch_prc) + " " + text(row, R.id.txt_country) + " "
				+ text(row, R.id.txt_check_state));
		list.performItemClick(row, 0, 0);
		String curl = shadowOf(home).getNextStartedActivity().getStringExtra("curl");
		// Rerunning puts the saved values into the URL: the end date, ctCode GB, pkCode EX for
		// 特快专递, and tkCodeClose CC.
		assertTrue(curl, curl.contains("&checkinenddate=" + LocalDate.now() + "&ctCode=GB&pkCode=EX&tkCodeClose=CC&"));
		// Position 1 is the older query, so the newer one is what remains in the table.
		deleteRow(list, 1);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(range + "@特快专递@GB@CC@", db.queryAllHistoryCondition("demo").get(0).getCondition());

		home.findViewById(R.id.rd_track).performClick();
		// The track page shows the range with ~ between the dates, the state, and the product and
		// country of the query just rerun. btnselectAll then reruns it with the same URL.
		assertEquals(range.replace("@", "~") + " 已签收\n特快专递发往英国", text(home.getWindow().getDecorView(), R.id.edtcondition));
		home.findViewById(R.id.btnselectAll).performClick();
		assertEquals(curl, shadowOf(home).getNextStartedActivity().getStringExtra("curl"));
	}

	private static void deleteRow(ListView list, int position) {
		// The listener is called directly with a null view, so only the position and id are
		// supplied.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the delete and the list refresh finish before the caller counts rows.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds a history row for demo, with the note in ext1 and the ordering time in timeline.
	 */
	private static orderInfo waybill(String no, String note, long time) {
		orderInfo o = new orderInfo();
		o.setOrderno(no);
		o.setUsername("demo");
		o.setExt1(note);
		o.setTimeline(time);
		return o;
	}

	/**
	 * Builds a saved query for demo, ordered by timeline.
	 */
	private static conditionInfo query(String condition, long time) {
		conditionInfo c = new conditionInfo();
		c.setCondition(condition);
		c.setUsername("demo");
		c.setTimeline(time);
		return c;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
