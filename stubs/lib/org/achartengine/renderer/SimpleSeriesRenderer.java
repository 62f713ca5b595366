// Stands in for achartengine's SimpleSeriesRenderer: the look of one series item.
package org.achartengine.renderer;

public class SimpleSeriesRenderer {

	private int color;

	public void setColor(int color) {
		this.color = color;
	}
}
