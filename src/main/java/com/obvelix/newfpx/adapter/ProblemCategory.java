/*
 * Holds one titled section. Position 0 returns the title given to the constructor and positions
 * from 1 return entries of an internal list, so the count is the list size plus one.
 */
package com.obvelix.newfpx.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题分类 各个分类实现
 */
public class ProblemCategory {
	private List<ProblemInfo> lstIssues = new ArrayList<ProblemInfo>();
	private String createdDate;
	
	public ProblemCategory(String mCategroyName) {
		this.createdDate = mCategroyName;
	}
	
	public String getcreatedDate() {
		return createdDate;
	}
	
	// 第0项为分类标题，其后为问题列表
	public Object getItem(int pPosition) {
		if (pPosition == 0) {
			return createdDate;
		}
		return lstIssues.get(pPosition -1);
	}
	
	public int getItemCount() {
		return lstIssues.size() + 1 ;
	}
}
