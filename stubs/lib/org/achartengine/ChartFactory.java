// Stands in for achartengine's ChartFactory: makes the pie chart view.
package org.achartengine;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

import android.content.Context;

public class ChartFactory {

	public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
		// No checks here. achartengine's getPieChartView throws IllegalArgumentException for a
		// null dataset or renderer, or when their item and renderer counts differ.
		return new GraphicalView(context, dataset, renderer);
	}
}
