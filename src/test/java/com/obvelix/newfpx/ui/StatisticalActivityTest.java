/*
 * Checks the statistics screen's pie chart and its problem and top-up buttons. It covers demo's
 * counts for three date ranges, a failure of both the balance and the counts, and demo2's account
 * bringing up the top-up button. Every test resets the shared test data first.
 */
package com.obvelix.newfpx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.TestSupport;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatisticalActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
	}

	/**
	 * Renders the chart as its title followed by label=value pairs, or null unless exactly one
	 * chart view sits in the box, so waitFor can poll it while a chart is being swapped.
	 */
	private static String chart(StatisticalActivity a) {
		LinearLayout box = a.findViewById(R.id.lin_imgbg);
		if (box.getChildCount() != 1) return null;
		GraphicalView v = (GraphicalView) box.getChildAt(0);
		CategorySeries s = v.getSeries();
		StringBuilder b = new StringBuilder(v.getRenderer().getChartTitle());
		for (int i = 0; i < s.getItemCount(); i++) b.append(',').append(s.getCategory(i)).append('=').append(s.getValue(i));
		return b.toString();
	}

	@Test
	public void countsPerRangeAndButtons() throws Exception {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo", "123456");
		StatisticalActivity a = Robolectric.buildActivity(StatisticalActivity.class).setup().get();
		Button problem = a.findViewById(R.id.btn_problem);
		// The default range, held in day3, expects 12 in all, split 4+3+3+2 over four statuses;
		// the problem button shows the 3 problem waybills.
		String day3 = "总计12票,库内件 (4票)=4.0,派送中 (3票)=3.0,问题件 (3票)=3.0,已签收 (2票)=2.0";
		TestSupport.waitFor(() -> day3.equals(chart(a)) && problem.getVisibility() == View.VISIBLE);
		assertEquals("您有3票问题件需要处理", problem.getText().toString());
		a.findViewById(R.id.rd_day7).performClick();
		// Widening the range to 7 and then 30 days adds only signed waybills: the total goes to 13
		// and 14 and signed to 3 and 4, while the other counts stay the same.
		TestSupport.waitFor(() -> ("总计13票,库内件 (4票)=4.0,派送中 (3票)=3.0,问题件 (3票)=3.0,已签收 (3票)=3.0").equals(chart(a)));
		a.findViewById(R.id.rd_day30).performClick();
		TestSupport.waitFor(() -> ("总计14票,库内件 (4票)=4.0,派送中 (3票)=3.0,问题件 (3票)=3.0,已签收 (4票)=4.0").equals(chart(a)));
		// the balance (1250.50) was asked first and answered before these: no top-up button
		assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_money).getVisibility());

		problem.performClick();
		assertEquals(ProblemOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** Error pages for the balance and the counts: no top-up button, a range tells of the failure and its dialog goes. */
	@Test
	public void serverErrors() throws Exception {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo2", "654321");
		// Both data sets are broken before the screen is built, so its first balance and count
		// requests already fail.
		TestSupport.breakData("accounts");
		TestSupport.breakData("orders");
		StatisticalActivity a = Robolectric.buildActivity(StatisticalActivity.class).setup().get();
		// Picking a range sends a new count request, and its failure is what brings up the busy
		// toast.
		a.findViewById(R.id.rd_day7).performClick();
		TestSupport.waitFor(() -> "服务器忙，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
		// The waiting dialog is expected to be dismissed on failure too, not only after a chart is
		// drawn.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_money).getVisibility());
	}

	@Test
	public void topUpButtonForNegativeBalance() throws Exception {
		TestSupport.signIn(RuntimeEnvironment.getApplication(), "demo2", "654321");
		StatisticalActivity a = Robolectric.buildActivity(StatisticalActivity.class).setup().get();
		Button money = a.findViewById(R.id.btn_money);
		// The top-up button shows only after the balance answer comes in, hence the wait.
		TestSupport.waitFor(() -> money.getVisibility() == View.VISIBLE);
		money.performClick();
		assertEquals(MoneyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
