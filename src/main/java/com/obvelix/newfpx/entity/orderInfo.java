/*
 * Plain holder for one tracked waybill row: its id, the waybill number, the owning user name, a
 * timeline value and five ext columns, each with a getter and a setter that store the value
 * unchecked.
 */
package com.obvelix.newfpx.entity;

/**
 * A tracked waybill row of the historyOrder table; ext1 holds the user's note.
 */
public class orderInfo {
	private int id;
	/**
	 * HistoryAdapter shows this value as the first text of each history row.
	 */
	private String orderno;
	private String username;
	/**
	 * The value is stored as given and stays 0 until it is set.
	 */
	private long timeline;
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String ext5;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public long getTimeline() {
		return timeline;
	}

	public void setTimeline(long timeline) {
		this.timeline = timeline;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public String getExt5() {
		return ext5;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}
}
