/*
 * Hosts two tabs inside the layout's tab content frame, one for problem orders and one for
 * owed-fee orders, both managed through a ViewStrategy. onCreate registers the two tab ids before
 * init, which wires the back button and the two radio buttons and places a ProblemOrderView in the
 * problem tab. Tapping a radio button shows or hides the total bar and switches tabs, and
 * getAbstractView builds a new view for a tab only while that tab holds none. onResume asks the
 * problem view to reload on every return after the first display.
 */
package com.obvelix.newfpx.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.subview.OweFeeView;
import com.obvelix.newfpx.subview.ProblemOrderView;
import com.mdroid.core.widget.AbstractView;
import com.mdroid.core.widget.ViewStrategy;

/**
 * @ClassName: ProblemOrderActivity
 * @Description: (The activity of problem order)
 */
public class ProblemOrderActivity extends BaseActivity {
	/**
	 * Tab ids passed to ViewStrategy; getAbstractView maps any id other than TAB_PROBLEMORDER to a
	 * new OweFeeView.
	 */
	private static final int TAB_PROBLEMORDER = 1;
	private static final int TAB_OWEFEEORDER = 2;
	private AbstractView problemAbstractView, oweFeeAbstractView;
	private RadioButton rbProblem, rbOweFee;
	private ViewStrategy mStrategy;
	public LinearLayout totalLayout;
	public TextView totalTextView;
	HomeActivity mContext;
	/**
	 * Stays true through onCreate and the first onResume, so the view just built in init is not
	 * reloaded at once; each later onResume reloads it.
	 */
	Boolean isfirst = true;
	int notifytype = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.problem_order_activity);
		// Defaults to 1 when the launching intent carries no notifytype extra.
		notifytype = getIntent().getIntExtra("notifytype", 1);
		mStrategy = new ViewStrategy(this,
				(FrameLayout) findViewById(android.R.id.tabcontent));
		mStrategy.addTab(TAB_PROBLEMORDER);
		mStrategy.addTab(TAB_OWEFEEORDER);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// refresh the problem list when coming back to this screen
		if (problemAbstractView != null && !isfirst) {
			problemAbstractView.onActivityResult(1, 1, null);
		}
		isfirst = false;
	}

	void init() {
		this.isfirst = true;
		findViewById(R.id.btback).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		this.rbProblem = (RadioButton) findViewById(R.id.rd_problem);
		this.rbOweFee = (RadioButton) findViewById(R.id.rd_owefee);
		this.totalLayout = (LinearLayout) findViewById(R.id.lin_total);
		this.totalTextView = (TextView) findViewById(R.id.txt_total);
		this.rbProblem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// INVISIBLE hides the total bar but keeps its space, so the layout does not shift
				// when switching between the tabs.
				totalLayout.setVisibility(View.INVISIBLE);
				switchToTab(TAB_PROBLEMORDER);
			}
		});
		this.rbOweFee.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				totalLayout.setVisibility(View.VISIBLE);

				switchToTab(TAB_OWEFEEORDER);

			}
		});
		problemAbstractView = new ProblemOrderView(this);
		mStrategy.bringViewIn(TAB_PROBLEMORDER, problemAbstractView, false);

	}

	protected void switchToTab(int target) {
		mStrategy.switchToTab(target, getAbstractView(target), false);

	}

	private AbstractView getAbstractView(int target) {
		int size = mStrategy.getTabViewCount(target);
		// the tab already holds a view, no new one is needed
		if (size > 0) {
			return null;
		}

		switch (target) {
		case TAB_PROBLEMORDER:
			problemAbstractView = new ProblemOrderView(this);
			return problemAbstractView;
		default:
			oweFeeAbstractView = new OweFeeView(this);
			return oweFeeAbstractView;
		}
	}

}
