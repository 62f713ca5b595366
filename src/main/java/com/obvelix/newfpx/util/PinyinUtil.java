/*
 * Converts one character to its first pinyin reading with pinyin4j, in upper case and without tone
 * marks.
 */
package com.obvelix.newfpx.util;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：大写、无声调，没有拼音时返回null
 */
public class PinyinUtil {

	public static String toPinyin(Context context, char c) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		try {
			String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			// Of several readings only the first is returned. A null or empty array, meaning no
			// reading, becomes null.
			return pinyin == null || pinyin.length == 0 ? null : pinyin[0];
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// An output format that the library rejects also gives null, the same result as having
			// no reading.
			return null;
		}
	}
}
