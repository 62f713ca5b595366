/*
 * Shows the member's order counts as a pie chart and links to the problem-order and balance
 * screens. On creation, init wires the buttons and starts two asynchronous requests: one for the
 * member's balance and one for the last three days of statistics. Each range button later calls
 * getSartisticalEntity, which builds a date-range URL for the current user's cmid and parses the
 * reply into sEntity. drawMap then reads that shared field, rebuilds the chart data, colors and
 * renderer, and replaces the chart inside lin_imgbg. Both statistics requests reuse the pd field
 * for their progress dialog.
 */
package com.obvelix.newfpx.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.obvelix.newfpx.R;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.http.HttpUrlUtil;
import com.obvelix.newfpx.http.SartisticalEntity;
import com.galhttprequest.GalHttpRequest;
import com.galhttprequest.GalHttpRequest.GalHttpLoadTextCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Calendar;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 统计页面
 *
 */
public class StatisticalActivity extends BaseActivity {
	/**
	 * Slice colors. drawMap fills them by index from IConstant.colorLib, one per entry of list, so
	 * that library needs at least as many colors as there are entries.
	 */
	private int[] colorsArr;// 饼状图每份颜色的数组
	/**
	 * Chart title, written by drawMap as the total count before buildCategoryRenderer reads it.
	 */
	private String title;
	private ArrayList<Information> list;// 整合数据集合 多少 用途 颜色
	// 统计页面三个按钮
	RadioButton rdday3, rdday7, rdday30;
	/**
	 * Holds the chart. drawMap keeps at most one chart view in it.
	 */
	LinearLayout lin_imgbg;
	// 返回按钮
	Button backbt;
	// 统计数据Entity
	SartisticalEntity sEntity;
	// 问题单按钮
	Button btnproblem;
	// 金额不足按钮
	Button btnmoney;
	ProgressDialog pd;
	/**
	 * Reused by both navigation buttons; each click builds a new Intent.
	 */
	Intent intent;
	// 系统当前时间
	Calendar calendar = Calendar.getInstance();
	// 获取和网络请求拿的数据集合
	ArrayList<Information> informations;

	/**
	 * 初始化数据
	 */
	private void initData() {
	}

	/**
	 * 设置饼画布
	 * 
	 * @param colors
	 * @return
	 */
	protected DefaultRenderer buildCategoryRenderer(int[] colors) {
		// 实例化一个饼状布局管理器
		DefaultRenderer renderer = new DefaultRenderer();
		// 设置内部文本大小
		renderer.setLabelsTextSize(20f);

		// 设置Label（文本）的颜色
		renderer.setLabelsColor(Color.BLACK);
		// Legend text size only matters if the legend is shown, and drawMap turns it off.
		renderer.setLegendTextSize(20);
		// Renderer margins for the chart, given as four pixel values.
		renderer.setMargins(new int[] { 20, 30, 15, 0 });
		// 设置饼图标题字体的大小
		renderer.setChartTitle(title);
		renderer.setChartTitleTextSize(30f);
		// 将对应的项添加进布局
		for (int color : colors) {
			// Adds one series renderer per color, in array order. The chart matches them by
			// position to the dataset entries, so colors[i] paints the i-th category.
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(color);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	/**
	 * 设置饼状数据集
	 * 
	 * @param title
	 * @param list
	 * @return
	 */
	protected CategorySeries buildCategoryDataset(String title,
			ArrayList<Information> list) {
		// 实例化一个CategorySeries对象，相当于存放各个分类数据的容器，我们在其中添加各个分类数据
		CategorySeries series = new CategorySeries(title);
		for (Information tinfo : list) {
			// The count is held as a string and parsed here, so a non-numeric value throws
			// NumberFormatException. The slice label shows the category text, then the count and
			// unit in parentheses.
			double num = Double.parseDouble((tinfo.dulian1));
			series.add(tinfo.weidu + " (" + tinfo.dulian1 + tinfo.dw + ")", num);
		}

		return series;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every view with findViewById.
		setContentView(R.layout.statistica_activity);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 控件初始化操作
	 */
	private void init() {
		// The three range buttons pass 1, 2 or 3 to getSartisticalEntity to choose 3, 7 or 30
		// days.
		lin_imgbg = (LinearLayout) findViewById(R.id.lin_imgbg);
		rdday3 = (RadioButton) findViewById(R.id.rd_day3);
		rdday7 = (RadioButton) findViewById(R.id.rd_day7);
		rdday30 = (RadioButton) findViewById(R.id.rd_day30);
		rdday3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getSartisticalEntity(1);
			}
		});
		rdday7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getSartisticalEntity(2);
			}
		});
		rdday30.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getSartisticalEntity(3);
			}
		});
		backbt = (Button) findViewById(R.id.btback);
		btnproblem = (Button) findViewById(R.id.btn_problem);
		btnmoney = (Button) findViewById(R.id.btn_money);
		btnproblem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				intent = new Intent(StatisticalActivity.this,
						ProblemOrderActivity.class);
				startActivity(intent);
			}
		});
		btnmoney.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				intent = new Intent(StatisticalActivity.this,
						MoneyActivity.class);
				startActivity(intent);
			}
		});
		backbt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Both requests start when the screen is created. The balance reply can only show the
		// money button, and the three-day statistics reply draws the first chart.
		VisibleMoneyBtn();
		VisibleProblemBtn();
	}

	/**
	 * 统计页面异步获取数据处理
	 * 
	 * @param datetype
	 *            1.三天 2.七天 3.一个月
	 */
	void getSartisticalEntity(int datetype) {
		// An unknown datetype leaves the URL empty, since no switch case sets it.
		String urlString = "";
		pd = new ProgressDialog(StatisticalActivity.this);
		pd.setCanceledOnTouchOutside(false);
		pd.setTitle("正在加载");
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("正在获取数据");
		pd.show();
		switch (datetype) {
		case 1:
			// Going back 2 days gives a range of three calendar days, today included. The end date
			// comes from the calendar field, which holds the time when the activity was created.
			// Dates are written as year-month-day without zero padding: getYear counts from 1900
			// and getMonth from 0, so January is written as "1".
			Calendar calendar1 = Calendar.getInstance();
			calendar1.add(Calendar.DAY_OF_YEAR, -2);
			urlString = HttpUrlUtil.getSartisticalForCmid(
					currentConfig.getCurrentUser().getCmid(), calendar1
							.getTime().getYear()
							+ 1900
							+ "-"
							+ (calendar1.getTime().getMonth() + 1)
							+ "-"
							+ calendar1.getTime().getDate(),
					(calendar.getTime().getYear() + 1900) + "-"
							+ (calendar.getTime().getMonth() + 1) + "-"
							+ calendar.getTime().getDate());
			break;
		case 2:
			Calendar calendar2 = Calendar.getInstance();
			// Going back 6 days gives seven calendar days, today included.
			calendar2.add(Calendar.DAY_OF_YEAR, -6);

			urlString = HttpUrlUtil.getSartisticalForCmid(
					currentConfig.getCurrentUser().getCmid(), calendar2
							.getTime().getYear()
							+ 1900
							+ "-"
							+ (calendar2.getTime().getMonth() + 1)
							+ "-"
							+ calendar2.getTime().getDate(),
					calendar.getTime().getYear()
							+ 1900
							+ "-"
							+ (calendar.getTime().getMonth() + 1)
							+ "-"
							+ calendar.getTime().getDate());
			break;
		case 3:
			Calendar calendar3 = Calendar.getInstance();
			// Going back 29 days gives thirty calendar days, today included.
			calendar3.add(Calendar.DAY_OF_YEAR, -29);

			urlString = HttpUrlUtil.getSartisticalForCmid(
					currentConfig.getCurrentUser().getCmid(), calendar3
							.getTime().getYear()
							+ 1900
							+ "-"
							+ (calendar3.getTime().getMonth() + 1)
							+ "-"
							+ calendar3.getTime().getDate(),
					(calendar.getTime().getYear() + 1900) + "-"
							+ (calendar.getTime().getMonth() + 1) + "-"
							+ calendar.getTime().getDate());
			break;
		}
		GalHttpRequest request = GalHttpRequest.requestWithURL(this, urlString);
		request.startAsynRequestString(new GalHttpLoadTextCallBack() {

			@Override
			public void textLoaded(String text) {
				Gson gson = new Gson();
				// An empty or unparsable response leaves no entity: the chart stays and a toast
				// tells of it.
				try {
					sEntity = gson.fromJson(text, SartisticalEntity.class);
				} catch (JsonSyntaxException e) {
					sEntity = null;
				}
				// The dialog is dismissed before the null check, so it closes on failure as well
				// as success.
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				if (sEntity == null) {
					Toast.makeText(StatisticalActivity.this, "服务器忙，请稍后再试！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				drawMap();
				// issueOrder is a string; it decides whether the problem button is shown and is
				// parsed again for the button text.
				if (Integer.parseInt(sEntity.issueOrder) > 0) {
					btnproblem.setVisibility(View.VISIBLE);
					btnproblem.setText("您有"
							+ Integer.parseInt(sEntity.issueOrder) + "票问题件需要处理");
				} else {
					btnproblem.setVisibility(View.INVISIBLE);
				}
			}

		});
	}

	/**
	 * 绘制饼状图
	 */
	void drawMap() {
		// allOrderAccount must parse as an integer. Zero or less clears the old chart and shows a
		// toast, so the screen never keeps a stale chart for an empty range.
		if (Integer.parseInt(sEntity.allOrderAccount) > 0) {
			informations = new ArrayList<Information>();
			informations.add(new Information("库内件", sEntity.checkInOrder, "票"));
			informations.add(new Information("派送中", sEntity.sendingOrder, "票"));
			informations.add(new Information("问题件", sEntity.issueOrder, "票"));
			informations.add(new Information("已签收", sEntity.acceptOrder, "票"));
			// 包装到标记显示
			list = informations;
			 title = "总计" + sEntity.allOrderAccount + "票";
			// Four categories are added above, so four colors are taken, colorLib[0] to
			// colorLib[3].
			colorsArr = new int[list.size()];
			for (int i = 0; i < list.size(); i++) {
				colorsArr[i] = IConstant.colorLib[i];
			}
			DefaultRenderer renderer = buildCategoryRenderer(colorsArr);
			// 去除缩放按钮
			renderer.setZoomButtonsVisible(false);
			// 不可缩放
			renderer.setZoomEnabled(false);
			// 图表不在滚动容器中
			renderer.setInScroll(false);
			
			// Clicks, panning and the legend are all turned off. Each slice's label already
			// carries its name and count.
			renderer.setClickEnabled(false);
			//不可移动
			renderer.setPanEnabled(false);
			
			renderer.setShowLegend(false);
			GraphicalView chartView = ChartFactory.getPieChartView(this,
					buildCategoryDataset("Project budget", list), renderer);
			// Both branches leave exactly one chart in lin_imgbg; on later loads the old chart is
			// removed first.
			if (lin_imgbg.getChildCount() == 0) {
				lin_imgbg.addView(chartView);
			} else {
				this.lin_imgbg.removeAllViews();
				lin_imgbg.addView(chartView);
			}
		} else {
			this.lin_imgbg.removeAllViews();
			Toast.makeText(StatisticalActivity.this, "没有数据,请稍后再试！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 获取问题件个数
	 */
	void VisibleProblemBtn() {
		// Assigning pd here replaces any dialog that an earlier statistics request stored in the
		// field.
		pd = new ProgressDialog(StatisticalActivity.this);
		pd.setCanceledOnTouchOutside(false);
		pd.setTitle("正在加载");
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("正在获取数据");
		pd.show();
		String urlString;
		Calendar calendar1 = Calendar.getInstance();
		// Same three-day range and date format as datetype 1 in getSartisticalEntity.
		calendar1.add(Calendar.DAY_OF_YEAR, -2);
		urlString = HttpUrlUtil.getSartisticalForCmid(
				currentConfig.getCurrentUser().getCmid(), calendar1.getTime()
						.getYear()
						+ 1900
						+ "-"
						+ (calendar1.getTime().getMonth() + 1)
						+ "-"
						+ calendar1.getTime().getDate(),
				(calendar.getTime().getYear() + 1900) + "-"
						+ (calendar.getTime().getMonth() + 1) + "-"
						+ calendar.getTime().getDate());

		GalHttpRequest request = GalHttpRequest.requestWithURL(this, urlString);
		request.startAsynRequestString(new GalHttpLoadTextCallBack() {

			@Override
			public void textLoaded(String text) {
				Gson gson = new Gson();
				try {
					sEntity = gson.fromJson(text, SartisticalEntity.class);
				} catch (JsonSyntaxException e) {
					sEntity = null;
				}
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				// Unlike getSartisticalEntity, this path shows no toast on failure and never hides
				// the problem button. It can only draw the chart and reveal the button.
				if (sEntity != null) {
					drawMap();
					if (Integer.parseInt(sEntity.issueOrder) > 0) {
						btnproblem.setVisibility(View.VISIBLE);
						btnproblem.setText("您有"
								+ Integer.parseInt(sEntity.issueOrder)
								+ "票问题件需要处理");
					}
				}
			}

		});
	}

	/**
	 * 获取会员现有余额
	 */
	void VisibleMoneyBtn() {
		// The balance request shows no progress dialog, and its reply touches only btnmoney.
		String urlString = HttpUrlUtil.getUserBalanceURL(currentConfig
				.getCurrentUser().getCmid());
		GalHttpRequest request = GalHttpRequest.requestWithURL(this, urlString);
		request.startAsynRequestString(new GalHttpLoadTextCallBack() {
			@Override
			public void textLoaded(String text) {
				// The response body is parsed as a plain number. The button is shown only for a
				// negative balance; a zero balance or an error reply keeps it hidden.
				try {
					if (Float.parseFloat(text) < 0) {
						btnmoney.setVisibility(View.VISIBLE);
					}
				} catch (NumberFormatException e) {
				}
			}
		});
	}
}
