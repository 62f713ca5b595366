/*
 * Hosts three tabbed sub-views (track select, track history and track condition) inside the
 * tabcontent FrameLayout through a ViewStrategy. onCreate registers the three tab ids and then
 * shows the select view. The radio buttons call switchToTab, which builds a view only for a tab
 * that holds none yet. The history and condition tabs open only when there is a current user with
 * a non-empty user name; otherwise a toast is shown. onResume passes onViewIn to whichever view is
 * current.
 */
package com.obvelix.newfpx.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.subview.TrackConditionView;
import com.obvelix.newfpx.subview.TrackHistoryView;
import com.obvelix.newfpx.subview.TrackSelectView;
import com.mdroid.core.widget.AbstractView;
import com.mdroid.core.widget.ViewStrategy;

/**
 * 跟踪类型选择页面
 * 
 */
public class TrackActivity extends BaseActivity {
  /**
   * Tab ids, registered with mStrategy in this order and used as switch keys in getAbstractView.
   */
  private static final int TAB_TRACKSELECT = 0x01;
  private static final int TAB_TRACKHISTORY = 0x02;
  private static final int TAB_TRACKCONDITION = 0x03;
  private RadioButton trackrb;
  private RadioButton trackhistory;
  private RadioButton tackcondition;
  private ViewStrategy mStrategy;
  /**
   * Keep the most recently built view for each tab. getAbstractView writes them; nothing in this
   * class reads them back.
   */
  private AbstractView trackSelectAbstractView, trackHistoryAbstractView, trackConditionAbstractView;

  @Override
  protected void onResume() {
    super.onResume();
    // mStrategy is set in onCreate, which always runs before onResume. The null check covers the
    // case where no view is current.
    if (mStrategy.getCurrentView() != null) mStrategy.getCurrentView().onViewIn();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.track_view);

    mStrategy = new ViewStrategy(this, (FrameLayout) findViewById(android.R.id.tabcontent));
    mStrategy.addTab(TAB_TRACKSELECT);
    mStrategy.addTab(TAB_TRACKHISTORY);
    mStrategy.addTab(TAB_TRACKCONDITION);

    init();
  }

  private void init() {
    findViewById(R.id.btback).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    TrackSelectView trackSelectView = new TrackSelectView(this);
    // The first tab's view is added directly, with no login check, so the screen opens on track
    // select.
    mStrategy.bringViewIn(TAB_TRACKSELECT, trackSelectView, false);

    trackrb = (RadioButton) findViewById(R.id.rd_track);
    trackhistory = (RadioButton) findViewById(R.id.rd_trackhistory);
    tackcondition = (RadioButton) findViewById(R.id.rd_tackcondition);
    trackrb.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        switchToTab(TAB_TRACKSELECT);
      }
    });
    trackhistory.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both member-only tabs use the same test: a non-null current user whose user name is
        // non-empty.
        if (currentConfig.getCurrentUser() != null
            && !TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName()))
          switchToTab(TAB_TRACKHISTORY);
        else Toast.makeText(TrackActivity.this, "非会员不能使用这些功能，请退出登录", Toast.LENGTH_SHORT)
            .show();
      }
    });
    tackcondition.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (currentConfig.getCurrentUser() != null
            && !TextUtils.isEmpty(currentConfig.getCurrentUser().getUseName()))
          switchToTab(TAB_TRACKCONDITION);
        else Toast.makeText(TrackActivity.this, "非会员不能使用这些功能，请退出登录", Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  private void switchToTab(int tab) {
    mStrategy.switchToTab(tab, getAbstractView(tab), false);
  }

  private AbstractView getAbstractView(final int tab) {
    // Returns null when getTabViewCount reports at least one view for the tab. A tab's view is
    // therefore built only the first time it is opened, and after that the existing view is shown.
    if (mStrategy.getTabViewCount(tab) > 0) {// 切换显示
      return null;
    }
    AbstractView view = null;
    switch (tab) {
      case TAB_TRACKSELECT:// 返回界面 直接返回第一页
        trackSelectAbstractView = new TrackSelectView(this);
        view = trackSelectAbstractView;
        break;
      case TAB_TRACKHISTORY:
        trackHistoryAbstractView = new TrackHistoryView(this);
        view = trackHistoryAbstractView;
        break;
      // Any tab id other than the first two builds the condition view, including
      // TAB_TRACKCONDITION itself.
      default:
        trackConditionAbstractView = new TrackConditionView(this);
        view = trackConditionAbstractView;
        break;
    }
    return view;
  }

}
