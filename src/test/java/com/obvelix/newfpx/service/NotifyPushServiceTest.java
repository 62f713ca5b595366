/*
 * Follows the push path: a boot broadcast starts NotifyPushService, the counts request is made
 * here directly, and showNotification posts the result. showNotification turns the two counts into
 * one notification with id 66 that opens ProblemOrderActivity. The text helper reads that
 * notification's body, or null when none is posted.
 */
package com.obvelix.newfpx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.obvelix.newfpx.TestSupport;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.PushProblemEntity;
import com.obvelix.newfpx.ui.ProblemOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyPushServiceTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	private static String text(NotificationManager nm) {
		// After cancelAll, with nothing posted again, this lookup gives null.
		Notification n = shadowOf(nm).getNotification(66);
		return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/** Boot starts the service; it shows the server's counts (polled at fixed hours, so handed over here). */
	@Test
	public void bootStartsServiceThatNotifiesCounts() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		TestSupport.signIn(app, "demo", "123456");
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered on the main looper, which must be idled before the started
		// service can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(NotifyPushService.class.getName(), started.getComponent().getClassName());
		NotifyPushService service = Robolectric.buildService(NotifyPushService.class, started).create().startCommand(0, 1).get();

		// Rather than waiting for the fixed-hour poll, the counts URL for customer 100001 is
		// fetched synchronously here and parsed as PushProblemEntity.
		String answer = new GalHttpRequest(service, HttpUrlUtil.getAppIssueServiceForCmidUrl("100001")).startSyncRequestString();
		PushProblemEntity counts = new Gson().fromJson(answer, PushProblemEntity.class);
		// The reply's code must equal the service's flagOkString before its counts are used.
		assertEquals(service.flagOkString, counts.code);
		service.showNotification(counts.data.arrearsAmount, counts.data.problemAmount);
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		assertEquals("您有3票问题件和3票欠费件，请及时处理！", text(nm));
		Intent open = shadowOf(shadowOf(nm).getNotification(66).contentIntent).getSavedIntent();
		assertEquals(ProblemOrderActivity.class.getName(), open.getComponent().getClassName());

		// showNotification takes the arrears count first and the problem count second. A zero
		// count drops its half of the sentence, and two zeros post nothing.
		service.showNotification("0", "2");
		assertEquals("您有2票问题件，请及时处理！", text(nm));
		service.showNotification("1", "0");
		assertEquals("您有1票欠费件，请及时处理！", text(nm));
		nm.cancelAll();
		service.showNotification("0", "0");
		assertNull(text(nm));
	}
}
