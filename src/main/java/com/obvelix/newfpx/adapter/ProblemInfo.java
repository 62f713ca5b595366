/*
 * Plain bag of public string fields for one problem; ProblemCategoryAdapter shows three of them.
 */
package com.obvelix.newfpx.adapter;

public class ProblemInfo {
	public String isu_id;
	public String isu_businesscode;
	public String isu_createdate;
	public String pk_code;
	public String ik_replysign;
	public String ik_content;
	public String ik_shipperconfirmsign;
	public String lasted_content;
}
