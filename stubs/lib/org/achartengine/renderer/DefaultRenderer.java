// Stands in for achartengine's DefaultRenderer: the chart's display settings.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {

	private float labelsTextSize;
	private int labelsColor;
	private float legendTextSize;
	private int[] margins;
	/**
	 * Null until it is set in this stub, whereas achartengine's DefaultRenderer starts with an
	 * empty chart title.
	 */
	private String chartTitle;
	private float chartTitleTextSize;
	private boolean zoomButtonsVisible;
	private boolean zoomEnabled;
	private boolean inScroll;
	private boolean clickEnabled;
	private boolean panEnabled;
	private boolean showLegend;
	private final List<SimpleSeriesRenderer> seriesRenderers = new ArrayList<SimpleSeriesRenderer>();

	public void setLabelsTextSize(float labelsTextSize) {
		this.labelsTextSize = labelsTextSize;
	}

	public void setLabelsColor(int labelsColor) {
		this.labelsColor = labelsColor;
	}

	public void setLegendTextSize(float legendTextSize) {
		this.legendTextSize = legendTextSize;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setChartTitleTextSize(float chartTitleTextSize) {
		this.chartTitleTextSize = chartTitleTextSize;
	}

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public void setZoomButtonsVisible(boolean zoomButtonsVisible) {
		this.zoomButtonsVisible = zoomButtonsVisible;
	}

	public void setZoomEnabled(boolean zoomEnabled) {
		this.zoomEnabled = zoomEnabled;
	}

	public void setInScroll(boolean inScroll) {
		this.inScroll = inScroll;
	}

	public void setClickEnabled(boolean clickEnabled) {
		this.clickEnabled = clickEnabled;
	}

	public void setPanEnabled(boolean panEnabled) {
		this.panEnabled = panEnabled;
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}
}
