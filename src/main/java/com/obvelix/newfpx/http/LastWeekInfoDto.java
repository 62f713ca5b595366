package com.obvelix.newfpx.http;

/**上周账单明细**/
public class LastWeekInfoDto {
	/**账单日*/
	public String sc_transactiondate;
	/**工作假期*/
	public String sc_note;
	/**交易类型*/
	public String sc_id;
	/**当前余额*/
	public String sc_currentamount;
	/**交易编号*/
	public String sc_transactionno;
	/**币种*/
	public String ck_code;
}
