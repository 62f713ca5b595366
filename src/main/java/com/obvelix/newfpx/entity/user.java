/*
 * Plain data holder for an account's user name, several identifiers and support contact details.
 * Its fields are public, so callers can read or write them directly without going through the
 * accessors. getCmid and setCmid are second names for the same cmId field as getCmId and setCmId.
 * getUseName and setUseName likewise share userName with getUserName and setUserName.
 * DatabaseHelper reads getUseName on the current user to scope its duplicate checks.
 */
package com.obvelix.newfpx.entity;

public class user {
	public String userName;

	public String cmId;

	public String supportEName;

	public String supportMobile;

	public String supportName;

	public String supportTel;
	public String cmShortName;
	public String cmCode;
	public String cpId;
	public String scId;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCmId() {
		return cmId;
	}

	public void setCmId(String cmId) {
		this.cmId = cmId;
	}

	public String getSupportEName() {
		return supportEName;
	}

	public void setSupportEName(String supportEName) {
		this.supportEName = supportEName;
	}

	public String getSupportMobile() {
		return supportMobile;
	}

	public void setSupportMobile(String supportMobile) {
		this.supportMobile = supportMobile;
	}

	public String getSupportName() {
		return supportName;
	}

	public void setSupportName(String supportName) {
		this.supportName = supportName;
	}

	public String getSupportTel() {
		return supportTel;
	}

	public void setSupportTel(String supportTel) {
		this.supportTel = supportTel;
	}

	/**
	 * Reads and writes the same cmId field as getCmId, so either pair sees the other's changes.
	 */
	public String getCmid() {
		return cmId;
	}

	public void setCmid(String cmid) {
		this.cmId = cmid;
	}

	public String getCmShortName() {
		return cmShortName;
	}

	public void setCmShortName(String cmShortName) {
		this.cmShortName = cmShortName;
	}

	public String getCmCode() {
		return cmCode;
	}

	public void setCmCode(String cmCode) {
		this.cmCode = cmCode;
	}

	public String getCpId() {
		return cpId;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	public String getScId() {
		return scId;
	}

	public void setScId(String scId) {
		this.scId = scId;
	}

	/**
	 * Same field as getUserName. DatabaseHelper uses this getter to pick the current user's
	 * history rows.
	 */
	public String getUseName() {
		return userName;
	}

	public void setUseName(String useName) {
		this.userName = useName;
	}

}
