// Stands in for the WheelView library's ArrayWheelAdapter: the items a wheel offers.
package com.view.WheelView;

public class ArrayWheelAdapter {

	private final String[] items;

	public ArrayWheelAdapter(String[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		return items[index];
	}
}
