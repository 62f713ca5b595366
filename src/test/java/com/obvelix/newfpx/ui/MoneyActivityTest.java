/*
 * Checks the top-up screen for a signed-in user. Invalid amounts are refused with a toast, an
 * unpaid payment leaves the screen open, and after PaymentService.setPaid(true) the same submit
 * succeeds and closes it.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dortetor.core.PaymentService;
import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
	}

	@Test
	public void topUp() throws Exception {
		MoneyActivity a = Robolectric.buildActivity(MoneyActivity.class).setup().get();
		EditText amount = a.findViewById(R.id.edt_money);
		// Zero, a negative amount and an empty field each get the same toast. The toast record is
		// reset each time so that each message belongs to its own input, and the bad value doubles
		// as the assertion message.
		for (String bad : new String[] { "0", "-5", "" }) {
			ShadowToast.reset();
			amount.setText(bad);
			a.findViewById(R.id.btn_ok).performClick();
			assertEquals(bad, "请输入正确的充值金额！", ShadowToast.getTextOfLatestToast());
		}

		amount.setText("100");
		a.findViewById(R.id.btn_ok).performClick();
		// The payment outcome comes back later, so the test waits for the toast and then checks
		// that the screen is still open.
		TestSupport.waitFor(() -> "支付未完成！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());

		// After setPaid(true), the amount of 100 still in the field is submitted again and the
		// screen finishes.
		PaymentService.setPaid(true);
		a.findViewById(R.id.btn_ok).performClick();
		TestSupport.waitFor(() -> "充值成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a.isFinishing());
	}
}
