package com.obvelix.newfpx.entity;

/**
 * Order detail answer of the DETAIL and NDETAIL queries, parsed by Gson.
 */
public class orderDetail {
	/**
	 * Public and named like the answer's JSON keys, which Gson matches; weight also arrives as a
	 * string.
	 */
	public String address;
	public String weight;
	public String countryCode;
	public String pkCode;
	public String telPhone;

	public String getAddress() {
		return address;
	}

	public String getWeight() {
		return weight;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getPkCode() {
		return pkCode;
	}

	public String getTelPhone() {
		return telPhone;
	}
}
