/*
 * Drives the problem-waybill detail screen end to end. The test opens the screen from a row of the
 * problem list, steps through problems with next, replies and releases, and checks the whole
 * screen after each step. Each test starts from a reset and a sign-in as demo. The released
 * problem is then expected to vanish from the list once the list resumes.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProblemOrderInfoActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
	}

	/**
	 * Joins the waybill code, problem note, latest reply and the enabled state of the release and
	 * reply buttons with '|', so one assertEquals checks the whole screen; a value ending in
	 * '||false|false' means no reply yet and both buttons off.
	 */
	private static String shown(ProblemOrderInfoActivity a) {
		return ((TextView) a.findViewById(R.id.txt_code)).getText() + "|" + ((TextView) a.findViewById(R.id.txt_problemnote)).getText()
				+ "|" + ((TextView) a.findViewById(R.id.txt_newreply)).getText() + "|" + a.findViewById(R.id.btn_ok).isEnabled()
				+ "|" + a.findViewById(R.id.btn_reply).isEnabled();
	}

	/**
	 * Polls instead of reading once, so a toast that appears some time after the click still
	 * counts.
	 */
	private static void toast(String text) throws InterruptedException {
		TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void releaseReplyNextCall() throws Exception {
		ActivityController<ProblemOrderActivity> list = Robolectric.buildActivity(ProblemOrderActivity.class).setup();
		ListView lv = list.get().findViewById(R.id.list_finfo);
		TestSupport.waitFor(() -> lv.getAdapter() != null);
		// Clicks position 1 rather than 0; the later comment about skipping a day header shows
		// that the list mixes header rows with problem rows.
		lv.performItemClick(null, 1, 1);
		// Robolectric only records the start-for-result call, so the test takes its intent and
		// builds the detail screen from it by hand.
		Intent open = shadowOf(list.get()).getNextStartedActivityForResult().intent;
		ProblemOrderInfoActivity a = Robolectric.buildActivity(ProblemOrderInfoActivity.class, open).setup().get();
		assertEquals("YD10000010|收件人电话无法接通||false|false", shown(a));

		// next skips the header of the day before
		a.findViewById(R.id.bt_next).performClick();
		assertEquals("YD10000006|申报品名不清，请补充申报资料|已联系发件人补充资料|false|true", shown(a));
		a.findViewById(R.id.btn_reply).performClick();
		toast("请输入回复内容！");
		EditText reply = a.findViewById(R.id.txt_problem_reply);
		// The spaces around the text and the line break are expected to be dropped: the assertion
		// below expects the shown reply to be the two parts joined with nothing between them.
		reply.setText(" 资料已补充\n请查收 ");
		a.findViewById(R.id.btn_reply).performClick();
		toast("回复成功");
		assertEquals("资料已补充请查收", ((TextView) a.findViewById(R.id.txt_newreply)).getText().toString());

		a.findViewById(R.id.bt_next).performClick();
		assertEquals("YD10000002|收件人地址不详，请提供详细地址||true|true", shown(a));
		// The first release succeeds; the second click on the same, now released problem expects
		// the failure toast.
		a.findViewById(R.id.btn_ok).performClick();
		toast("放行成功");
		a.findViewById(R.id.btn_ok).performClick();
		toast("放行失败");
		// past the last row the last problem stays
		a.findViewById(R.id.bt_next).performClick();
		assertTrue(shown(a).startsWith("YD10000002|"));

		// back on the list, the released problem is gone
		a.finish();
		// Pausing and resuming the list makes it load again; it is then expected to hold 4 rows,
		// with the replied problem in the row at index 3.
		list.pause().resume();
		TestSupport.waitFor(() -> lv.getAdapter().getCount() == 4);
		assertEquals("YD10000006|EP|申报品名不清，请补充申报资料", ProblemOrderActivityTest.row(lv, 3));

		// the mobile number is called, else the landline
		a.findViewById(R.id.bt_call).performClick();
		// The detail screen was finished above, yet its call button still starts an ACTION_CALL
		// intent, which is read from the recorded starts.
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000001", call.getDataString());
		// Signs in as demo2 while the screen stays open; the next call then goes to a landline, so
		// per the comment above, that account is expected to have no mobile number.
		TestSupport.signIn(a, "demo2", "654321");
		a.findViewById(R.id.bt_call).performClick();
		assertEquals("tel:021-60000002", shadowOf(a).getNextStartedActivity().getDataString());
	}
}
