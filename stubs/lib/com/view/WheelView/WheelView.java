// Stands in for the WheelView library's wheel picker: shows the current item and reports changes.
package com.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class WheelView extends TextView {

	public interface OnWheelChangedListener {
		void onChanged(WheelView wheel, int oldValue, int newValue);
	}

	private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
	private ArrayWheelAdapter adapter;
	private int currentItem;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ArrayWheelAdapter adapter) {
		this.adapter = adapter;
		showCurrent();
	}

	/**
	 * Stores and reports any index, even out of range or with no adapter; the library's wheel
	 * ignores such an index unless it is cyclic.
	 */
	public void setCurrentItem(int index) {
		int old = currentItem;
		currentItem = index;
		showCurrent();
		if (old != index) {
			for (OnWheelChangedListener listener : listeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	private void showCurrent() {
		if (adapter != null && currentItem < adapter.getItemsCount()) {
			setText(adapter.getItem(currentItem));
		}
	}
}
