/*
 * Turns server replies into model objects. Each method builds a URL with HttpUrlUtil, opens a
 * GalHttpRequest for it with the stored Context, and takes the reply string from
 * startSyncRequestString. Gson then maps that string onto the target class by matching JSON keys
 * to public field names; getBalance skips this step and returns the raw text. The request and gson
 * fields are reassigned on every call, so they hold only the objects of the latest call and are
 * shared by all methods of one instance.
 */
package com.obvelix.newfpx.http;

import android.content.Context;
import android.text.TextUtils;

import com.galhttprequest.GalHttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Http返回的数据 处理 将数据转化为对象
 */
public class HttpUrlToObject {

	Context context;
	GalHttpRequest request;
	Gson gson;

	public HttpUrlToObject(Context context) {
		this.context = context;
	}

	/**
	 * Gson gives back null when the reply is null or empty, so callers must null-check the
	 * UserInfoVo.
	 */
	public UserInfoVo getUserInfoVo(String username, String userpass) {
		String urlString;
		String result;
		urlString = HttpUrlUtil.getUserCmidUrl(username, userpass);
		request = GalHttpRequest.requestWithURL(context, urlString);
		result = request.startSyncRequestString();
		gson = new Gson();
		UserInfoVo userInfoVo = gson.fromJson(result, UserInfoVo.class);
		return userInfoVo;
	}

	/** 获取用户账户余额 **/
	public String getBalance(String cmid) {
		// Returns the reply text as is, with no parsing, so the caller interprets its format.
		String urlString = HttpUrlUtil.getUserBalanceURL(cmid);
		request = GalHttpRequest.requestWithURL(context, urlString);
		String str = request.startSyncRequestString();
		return str;
	}

	/** 试算方法 **/
	public List<AttemptCalculate> getAttemptCalculatesList(String cmid,
			String countryCode, String weight, String pickup, String ctCode,
			String displayOrder, String length, String wide, String height,
			String postCode) {
		String urlString;
		String result;
		List<AttemptCalculate> aList = new ArrayList<AttemptCalculate>();

		urlString = HttpUrlUtil.getFreightUrl(cmid, countryCode, weight,
				pickup, ctCode, displayOrder, length, wide, height, postCode);
		request = GalHttpRequest.requestWithURL(context, urlString);
		result = request.startSyncRequestString();

		gson = new Gson();
		Type type = new TypeToken<List<AttemptCalculate>>() {
		}.getType();

		// The empty list created above is replaced here, so the caller gets whatever Gson yields,
		// which is null for a null reply rather than an empty list.
		aList = gson.fromJson(result, type);
		return aList;
	}

	public TrackEntity getTrackEntity(String cmid, String trackNo) {
		String urlString;
		String result;
		TrackEntity rEntity = new TrackEntity();

		// An empty or null cmid selects getTrackUrl, with no cmid; otherwise getTrackCompanyUrl is
		// used. Both branches parse the reply in the same way.
		if (TextUtils.isEmpty(cmid)) {
			urlString = HttpUrlUtil.getTrackUrl(trackNo);
			request = GalHttpRequest.requestWithURL(context, urlString);
			result = request.startSyncRequestString();

			String[] sarray;
			try {
				// The reply is read as two parts split on '#': first a single object wrapped in
				// one extra character on each side, then a JSON array of TrackInfoDTO.
				sarray = result.split("#");
				gson = new Gson();

				// substring drops the first and last characters, so a first part such as [{"a":1}]
				// becomes {"a":1} before it is mapped to TrackDTO.
				rEntity.trackDTO = gson.fromJson(sarray[0].substring(1, sarray[0].length() - 1), TrackDTO.class);
				
				Type type = new TypeToken<List<TrackInfoDTO>>() {
				}.getType();
				
				// With no '#' in the reply, this index throws after trackDTO is already set, so
				// the caller gets trackDTO filled and lInfoDTOs null. A null reply throws at
				// split, and both fields stay null.
				rEntity.lInfoDTOs = gson.fromJson(sarray[1], type);
			} catch (Exception e) {
			}

		} else {
			urlString = HttpUrlUtil.getTrackCompanyUrl(cmid, trackNo);
			request = GalHttpRequest.requestWithURL(context, urlString);
			result = request.startSyncRequestString();

			try {
				String[] sarray = result.split("#");
				gson = new Gson();

				rEntity.trackDTO = gson.fromJson(sarray[0].substring(1, sarray[0].length() - 1), TrackDTO.class);
				
				Type type = new TypeToken<List<TrackInfoDTO>>() {
				}.getType();
				
				rEntity.lInfoDTOs = gson.fromJson(sarray[1], type);
			} catch (Exception e) {
			}
		}
		// Always returns a non-null entity, so callers test its two fields rather than the entity
		// itself.
		return rEntity;
	}
}
