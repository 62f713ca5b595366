// Stands in for achartengine's GraphicalView: a view holding the chart's data and settings.
package org.achartengine;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

import android.content.Context;
import android.view.View;

public class GraphicalView extends View {

	private final CategorySeries series;
	private final DefaultRenderer renderer;

	GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
	}

	public CategorySeries getSeries() {
		return series;
	}

	public DefaultRenderer getRenderer() {
		return renderer;
	}
}
