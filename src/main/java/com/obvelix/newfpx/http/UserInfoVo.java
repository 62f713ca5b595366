/*
 * Holds the customer id, short name and code that getUserInfoVo maps from the login reply.
 */
package com.obvelix.newfpx.http;

public class UserInfoVo {
	public String cmId;
	public String cmShortName;
	public String cmCode;

}
