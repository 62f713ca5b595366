/*
 * Shows three tracking sub-views in the layout's tabcontent frame and switches between them with
 * radio buttons through a ViewStrategy. The selection tab's view is created up front, while the
 * history and condition views are built the first time their tab is switched to. Those two tabs
 * open only when a current user with a non-empty user name exists; otherwise a toast is shown.
 * Result and view-in/out callbacks are passed on to whichever view the strategy currently holds.
 */
package com.obvelix.newfpx.subview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.ui.HomeActivity;
import com.mdroid.core.widget.AbstractView;
import com.mdroid.core.widget.ViewStrategy;

public class TrackView extends AbstractView {
	HomeActivity mContext;
	private static final int TAB_TRACKSELECT = 1;//选择查询
	private static final int TAB_TRACKHISTORY = 2;//历史查询
	private static final int TAB_TRACKCONDITION = 3;
	private ViewStrategy mStrategy;
	private RadioButton trackrb ,trackhistory,tackcondition;
	private AbstractView trackSelectAbstractView,trackHistoryAbstractView,trackConditionAbstractView;
	public TrackView(Activity activity) {
		super(activity);
		// The cast throws ClassCastException if the host activity is not a HomeActivity.
		mContext = (HomeActivity) activity;
	}

	@Override
	protected View getParent() {
		return inflate(R.layout.track_view);
	}

	@Override
	protected void onFinishInflate() {
		// All three tab ids are registered with the strategy before init puts the first view in.
		mStrategy = new ViewStrategy(getActivity(), (FrameLayout)findViewById(android.R.id.tabcontent));
		mStrategy.addTab(TAB_TRACKSELECT);
		mStrategy.addTab(TAB_TRACKHISTORY);
		mStrategy.addTab(TAB_TRACKCONDITION);
		init();

	}

	private void init() {
		
		TrackSelectView trackSelectView = new TrackSelectView(getActivity());
		
		// This gives the strategy a current view from the start, which the forwarding methods
		// below dereference without a null check.
		mStrategy.bringViewIn(TAB_TRACKSELECT, trackSelectView, false);
		trackrb=(RadioButton)findViewById(R.id.rd_track);
		trackhistory=(RadioButton)findViewById(R.id.rd_trackhistory);
		tackcondition=(RadioButton)findViewById(R.id.rd_tackcondition);
		trackrb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchToTab(TAB_TRACKSELECT);
			}
		});
		trackhistory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Membership test: a current user must exist and its user name must be non-empty.
				if(currentConfig.getCurrentUser()!=null&&!TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName())){
					switchToTab(TAB_TRACKHISTORY);
			}else{
				Toast.makeText(getActivity(), "非会员不能使用这些功能，请退出登录", Toast.LENGTH_SHORT).show();
			}
			}
		});
		
		tackcondition.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(currentConfig.getCurrentUser()!=null&&!TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName())){
					switchToTab(TAB_TRACKCONDITION);
				}else{
					Toast.makeText(getActivity(), "非会员不能使用这些功能，请退出登录", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the visible tab's view receives the result.
		AbstractView view = mStrategy.getCurrentView();
		view.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onViewOut() {
		super.onViewOut();
		mStrategy.getCurrentView().onViewOut();
	}

	@Override
	public void onViewIn() {
		super.onViewIn();
		mStrategy.getCurrentView().onViewIn();
	}

	private void switchToTab(int index) {
		// getAbstractView yields null when the tab already holds a view, so a revisit passes null
		// instead of a new instance.
		mStrategy.switchToTab(index, getAbstractView(index), false);
	}

	// Creates a new view for the tab only if it has none yet
	private AbstractView getAbstractView(int index) {
		// Example: first history click finds count 0 and builds a TrackHistoryView; the next click
		// finds count above 0 and returns null. The selection tab was filled by init, so its
		// branch runs only if that tab's count is 0.
		int count = mStrategy.getTabViewCount(index);
		if (count > 0) {
			return null;
		} else {
			switch (index) {
			case TAB_TRACKSELECT: {
				trackSelectAbstractView = new TrackSelectView(getActivity());
				return trackSelectAbstractView;
			}
			case TAB_TRACKHISTORY: {
				trackHistoryAbstractView = new TrackHistoryView(getActivity());
				return trackHistoryAbstractView;
			}
			// The default branch covers TAB_TRACKCONDITION and any other index.
			default:
			{
				trackConditionAbstractView=new TrackConditionView(getActivity());
				return trackConditionAbstractView ;
			}
			}
		}
	}
}
