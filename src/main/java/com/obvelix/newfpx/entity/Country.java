/*
 * A named list entry that also carries search strings derived from its name, used for prefix
 * filtering and for an alphabetical index bar. setName builds the strings. Characters from 256
 * upward are converted to pinyin through PinyinUtil, characters below 256 are grouped into
 * segments, and spaces split segments. matchers1 holds uppercase suffixes of the joined segments
 * for match(). matchers2 holds the segment initials and the full name, and its first entry is the
 * sort key compared by compareTo.
 */
package com.obvelix.newfpx.entity;

import android.text.TextUtils;

import com.obvelix.newfpx.core.Indexable;
import com.obvelix.newfpx.core.currentConfig;
import com.obvelix.newfpx.util.PinyinUtil;

import java.util.ArrayList;

/**
 * 数据实体，实现Indexable接口的getSortKey()方法，用来告诉索引条sortlistview内部是按照什么字段进行索引的, 对应的字段必须放在集合的首项。
 *
 */
public class Country implements Comparable<Country>, Indexable {
	
	//用于匹配的字符串，第一个字符串是首选，第二个是辅助
	public ArrayList<String> matchers1, matchers2;
	
	//名称
	public String name;	
	
	//据此作为过滤标准
	public boolean match(String keyword1) {
		// Spaces are stripped and the keyword is upper-cased. Only matchers1 is searched, so
		// setName must have run first.
		keyword1 = keyword1.replace(" ", "").toUpperCase();
		for (String key : matchers1) {
			if (key.startsWith(keyword1)) return true;
		}
		
		return false;
	}

	/**
	 * Worked example for "Hong Kong": the segments are "Hong" and "Kong", so matchers1 is ["KONG",
	 * "HONGKONG"] and matchers2 is ["HK", "HONG KONG"]. A keyword such as "hong k" matches
	 * HONGKONG, and "kon" matches KONG.
	 */
	private void getMatcher(String theName) {
		matchers1 = new ArrayList<String>();
		matchers2 = new ArrayList<String>();
		ArrayList<String> pinyin = new ArrayList<String>();

		if (TextUtils.isEmpty(theName))
			return;

		int i;
		StringBuilder sb = new StringBuilder();
		char c;
		// 逐字处理名称：汉字转为拼音，连续的西文字符合为一段
		for (i = 0; i < theName.length(); i++) {
			c = theName.charAt(i);
			if (c == ' ') {
				if (sb.length() > 0) {
					pinyin.add(sb.toString());
					sb.setLength(0);
				}
				continue;
			}
			else if (c < 256) {
				sb.append(c);
				continue;
			} else { // Chinese character
				if (sb.length() > 0) {
					pinyin.add(sb.toString());
					sb.setLength(0);
				}
				String temp = PinyinUtil.toPinyin(currentConfig.getContext(), c);
				// A character without pinyin is kept as-is and joins any following characters
				// below 256 in the same segment.
				if (temp == null) {
					sb.append(c);
					continue;
				}
				pinyin.add(temp);
			}
		}
		
		if (sb.length() > 0) {
			pinyin.add(sb.toString());
			sb.setLength(0);
		}
		
		StringBuilder tempbuilder = new StringBuilder(); 
		// Walking the segments from last to first prepends each one, so matchers1 gets every
		// suffix of the joined name, shortest first.
		for (i=pinyin.size()-1; i>=0; i--) {
			String temp = pinyin.get(i);
			if (temp == null || temp.length() == 0) continue;
			sb.insert(0, temp.charAt(0));
			tempbuilder.insert(0, temp);
			matchers1.add(tempbuilder.toString().toUpperCase());	
		}
		matchers2.add(sb.toString().toUpperCase());
		matchers2.add(theName.toUpperCase());
	}
	
	@Override
	public String getSortKey() {
		String result = "";
		if (matchers2 != null && matchers2.size() > 0) {
			result = matchers2.get(0);
		}
		return result;
	}

	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		// The matchers are rebuilt before the name is stored. A null or empty name leaves both
		// lists empty, so getSortKey returns "".
		getMatcher(name);
		this.name = name;
	}
	
	@Override
	public int compareTo(Country another) {
		int result = 0;
		char c1, c2;
		if (getSortKey().length() > 0) {
			c1 = getSortKey().charAt(0);
			if (another.getSortKey().length() > 0) {
				c2 = another.getSortKey().charAt(0);
				// Only the first character of each sort key is compared. Keys starting below 'A'
				// sort after letters: "1X" against "B" gives 1. An empty key on either side gives
				// 0.
				if (c1 < 'A' && c2 < 'A') { //都是数字或符号
					result = c1 - c2;
				}
				else if (c1 < 'A') result = 1; //数字或符号排在字母之后
				else if (c2 < 'A') result = -1;
				else result = c1 - c2;
			}
		}

		return result;
	}




}
