/*
 * Holds one trial-calculation row as strings; getAttemptCalculatesList in HttpUrlToObject fills a
 * list of these with Gson, which matches JSON keys to these field names.
 */
package com.obvelix.newfpx.http;

public class AttemptCalculate {

	public String strCk_name;
	public String strCk_code;
	public String strPk_name;
	public String strPk_code;
	public String charge_weight;
	
	public String freight_amount;
	public String freight_oil_amount;
	public String incidental_amount;
	public String total_amount;
	
	public String freight_rmb_amount;
	public String freight_oil_rmb_amount;
	public String incidental_rmb_amount;
	public String total_rmb_amount;
	
	public String volume_weight;
	public String strVolumn;
	public String strDeliveryperiod;
	public String strOperation;
	public String strTracking;
}
