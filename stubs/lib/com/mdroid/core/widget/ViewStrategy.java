// Stands in for the mdroid ViewStrategy: tabs of stacked AbstractViews shown one at a time in a container.
package com.mdroid.core.widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.widget.FrameLayout;

public class ViewStrategy {

	private final FrameLayout container;
	private final Map<Integer, List<AbstractView>> tabs = new HashMap<Integer, List<AbstractView>>();
	private Integer currentTab;

	public ViewStrategy(Activity activity, FrameLayout container) {
		this.container = container;
	}

	public void addTab(int tab) {
		tabs.put(tab, new ArrayList<AbstractView>());
	}

	/** Puts the view on top of the tab and shows that tab. */
	public void bringViewIn(int tab, AbstractView view, boolean animate) {
		AbstractView leaving = getCurrentView();
		tabs.get(tab).add(view);
		currentTab = tab;
		show(leaving, view);
	}

	/** Shows the tab, bringing the view in when one is given, else the tab's own top view. */
	public void switchToTab(int tab, AbstractView view, boolean animate) {
		if (view != null) {
			bringViewIn(tab, view, animate);
			return;
		}
		AbstractView leaving = getCurrentView();
		currentTab = tab;
		show(leaving, getCurrentView());
	}

	public int getTabViewCount(int tab) {
		return tabs.get(tab).size();
	}

	public AbstractView getCurrentView() {
		if (currentTab == null) {
			return null;
		}
		List<AbstractView> views = tabs.get(currentTab);
		return views.isEmpty() ? null : views.get(views.size() - 1);
	}

	private void show(AbstractView leaving, AbstractView arriving) {
		if (leaving == arriving) {
			return;
		}
		if (leaving != null) {
			leaving.onViewOut();
			container.removeView(leaving.getView());
		}
		if (arriving != null) {
			container.addView(arriving.getView());
			arriving.onViewIn();
		}
	}
}
