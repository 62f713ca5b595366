package com.obvelix.newfpx.core;

/**
 * 数据统计
 * 
 */
public class DataAnalysis {
	// 手动查询事件
	public final static String EVEN_SINGLESELECTE = "SingleSelectEven";
	// 历史记录详细查询事件
	public final static String EVEN_HISTORYSINGLE = "HistorySingleEven";
	// 高级查询事件
	public final static String EVEN_CONDITIONSELECT = "ConditionSelectEven";
	// 历史纪录查询量
	public final static String EVEN_HISTORYCONDITION = "HistoryConditionEven";
	// 条码扫描事件
	public final static String EVEN_SCANNING = "ScanningEven";
	// 添加备注事件
	public final static String EVEN_ADDNOTE = "AddNoteEven";
	// 修改密码事件
	public final static String EVEN_CHANGPASS= "ChangPassEven";
	// 查看联系人事件
	public final static String EVEN_FREIGHTCALL = "FreightCallEven";
	// 提交问题件
	public final static String EVEN_PROBLEMCALL = "ProblemCallEven";
	// 查询运费按钮
	public final static String EVEN_FREIGHT = "FreightEven";
}
