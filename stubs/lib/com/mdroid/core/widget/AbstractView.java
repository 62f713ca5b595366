// Stands in for the mdroid AbstractView: one page of a tab, inflated from a layout on first use.
package com.mdroid.core.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public abstract class AbstractView {

	private final Activity activity;
	private View view;

	public AbstractView(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/** Builds the page's root view, usually with inflate(layout). */
	protected abstract View getParent();

	protected View inflate(int layout) {
		return activity.getLayoutInflater().inflate(layout, null);
	}

	/** Runs once, right after getParent() built the view. */
	protected void onFinishInflate() {
	}

	protected View findViewById(int id) {
		return getView().findViewById(id);
	}

	public void onViewIn() {
	}

	public void onViewOut() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	protected void onResume() {
	}

	View getView() {
		if (view == null) {
			view = getParent();
			onFinishInflate();
		}
		return view;
	}
}
