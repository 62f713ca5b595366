/*
 * Builds request URLs as plain strings and sends nothing itself. One base is a single page whose
 * type query value selects the operation. The other is a directory base; there the appended page
 * name selects the service. Each method starts a StringBuilder from one base and appends
 * name=value pairs in a fixed order. Only some values go through URLEncoder with UTF-8; the rest
 * are appended exactly as passed. HttpUrlToObject uses several of these builders.
 */
package com.obvelix.newfpx.http;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpUrlUtil {

	/**
	 * Methods on this base add the leading "?" themselves, then the type parameter and the rest.
	 */
	static String urlServerString = "http://order.parcel.example/httpserverapp.html";
	
	/**
	 * The trailing slash is needed because methods append a page name such as
	 * queryOrdersStatus.html straight after it.
	 */
	static String urlServerStringNew = "http://order.parcel.example/";
	public static String urlUpdateString = "http://order.parcel.example/httpserverapp.html?type=GV";
	public static String urlUpdateStringText = "http://order.parcel.example/httpserverapp.html?type=GD&vType=1";
	
	
	/**
	 * Dates are appended as given, with no formatting or encoding here.
	 */
	public static String getSartisticalForCmid(String cmid,String startDate,String endDate){
		StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
		sBuilder.append("queryOrdersStatus.html?cmId=");
		sBuilder.append(cmid);
		sBuilder.append("&startDay=");
		sBuilder.append(startDate);
		sBuilder.append("&endDay=");
		sBuilder.append(endDate);
		return sBuilder.toString();
	}
	/**根据报关单号全部信息*/
	public static String getOrderDetaill(String OrderNo, String cmid) {
		// Sends cmid with type NDETAIL, while getOrderDetaillByNoCmid uses type DETAIL and no
		// cmid.
		StringBuilder sBuilder = new StringBuilder(urlServerString);
		sBuilder.append("?request_locale=zh_cn");
		sBuilder.append("&cmid=");
		sBuilder.append(cmid);
		sBuilder.append("&type=NDETAIL");
		sBuilder.append("&queryOrderNo=");
		sBuilder.append(OrderNo);
		return sBuilder.toString();
	}
	
	/**根据货物单号获取订单信息*/
	public static String getOrderDetaillByNoCmid(String OrderNo) {
		StringBuilder sBuilder = new StringBuilder(urlServerString);
		sBuilder.append("?request_locale=zh_cn");
		sBuilder.append("&type=DETAIL");
		sBuilder.append("&queryOrderNo=");
		sBuilder.append(OrderNo);
		return sBuilder.toString();
	}
	
	/**
	 * Page size is fixed at 10. message and replier are URL-encoded, so free text with spaces or
	 * '&' stays inside one parameter. If encoding throws, the empty string is returned instead of
	 * a partial URL.
	 */
	public static String getBackPieceIssue(String cmid,String isuId,String message,String replier){
		String Url = "";
		try {
			StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
			sBuilder.append("backPieceIssueService.html?request_locale=zh_cn&pageSize=10&cmId=");
			sBuilder.append(cmid);
			sBuilder.append("&isuId=");
			sBuilder.append(isuId);
			sBuilder.append("&message=");
			sBuilder.append(URLEncoder.encode(message, "UTF-8"));
			sBuilder.append("&replier=");
			sBuilder.append(URLEncoder.encode(replier, "UTF-8"));
			Url = sBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return Url;
	}
	
	/**
	 * Same layout as getBackPieceIssue, with userName added and also encoded; if encoding throws,
	 * it likewise returns the empty string.
	 */
	public static String getReplyProblem(String cmid,String isuId,String message,String replier,String userName){
		String Url = "";
		try {
			StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
			sBuilder.append("replyProblemService.html?request_locale=zh_cn&pageSize=10&cmId=");
			sBuilder.append(cmid);
			sBuilder.append("&isuId=");
			sBuilder.append(isuId);
			sBuilder.append("&message=");
			sBuilder.append(URLEncoder.encode(message, "UTF-8"));
			sBuilder.append("&replier=");
			sBuilder.append(URLEncoder.encode(replier, "UTF-8"));
			sBuilder.append("&userName=");
			sBuilder.append(URLEncoder.encode(userName, "UTF-8"));
			Url = sBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return Url;
	}
	
	/**
	 * Page size is fixed at 10, and pageno is passed through as a string.
	 */
	public static String getLastDayOrderForCmid(String cmid,String pageno){
		StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
		sBuilder.append("queryFreightListService.html?request_locale=zh_cn&pageSize=10&cmId=");
		sBuilder.append(cmid);
		sBuilder.append("&pageNo=");
		sBuilder.append(pageno);
		return sBuilder.toString();
	}
	
	/**
	 * Page size is fixed at 300, and the int page is appended in decimal.
	 */
	public static String getProblemForCmid(String cmid,int page){
		StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
		sBuilder.append("queryAllProblemsService.html?request_locale=zh_cn&pageSize=300&cmId=");
		sBuilder.append(cmid);
		sBuilder.append("&pageNo=");
		sBuilder.append(page);
		return sBuilder.toString();
	}
	
	public static String getOweFeeForCmid(String cmid){
		StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
		sBuilder.append("queryArrearsService.html?request_locale=zh_cn&pageSize=300&cmId=");
		sBuilder.append(cmid);
		return sBuilder.toString();
	}
	
	public static String getLastWeekForCmid(String cmid){
		StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
		sBuilder.append("queryCollectionFeeService.html?request_locale=zh_cn&cmId=");
		sBuilder.append(cmid);
		return sBuilder.toString();
	}
	
	
	
	/**
	 * Both credentials are URL-encoded, so "a b&c" becomes "a+b%26c" and cannot split the query.
	 * If encoding throws, the URL built so far is returned.
	 */
	public static String getUserCmidUrl(String username, String userpass) {
		StringBuilder sBuilder = new StringBuilder(urlServerString);
		try {
			sBuilder.append("?type=S");
			sBuilder.append("&username=");
			sBuilder.append(URLEncoder.encode(username, "UTF-8"));
			sBuilder.append("&userpass=");
			sBuilder.append(URLEncoder.encode(userpass, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sBuilder.toString();
	}
	
	//获取Push的url
	public static String getAppIssuePushCycleServiceUrl() {
		// Takes no parameters; the page name alone selects the service.
		StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
		sBuilder.append("appIssuePushCycleService.html");
		return sBuilder.toString();
	}
	
	//获取Push的url
		public static String getAppIssueServiceForCmidUrl(String cmid) {
			// The plaform value is fixed at A, the same as in getAppLoginStatusUrl.
			StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
			sBuilder.append("appIssueService.html?cmId=");
			sBuilder.append(cmid);
			sBuilder.append("&plaform=A");
			return sBuilder.toString();
		}
		
	public static String getAppLoginStatusUrl(String cmid, String actionFlag) {
		StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
		sBuilder.append("appLoginStatusService.html?cmId=");
		sBuilder.append(cmid);
		sBuilder.append("&token=");
		sBuilder.append("&plaform=A");
		sBuilder.append("&actionFlag=");
		sBuilder.append(actionFlag);
		return sBuilder.toString();
	}
	
	
	/**
	 * Only payerName is encoded; amount is appended as given. If encoding throws, the empty string
	 * is returned.
	 */
	public static String getAppQuickMoneyPayUrl(String cmid, String amount,
			String payerName) {
		String BUrl = "";
		try {
			StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
			sBuilder.append("appQuickMoneyPayService.html?cmId=");
			sBuilder.append(cmid);
			sBuilder.append("&amount=");
			sBuilder.append(amount);
			sBuilder.append("&payerName=");
			sBuilder.append(URLEncoder.encode(payerName, "UTF-8"));
			BUrl =sBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return BUrl;
	}
	
	
	/**
	 * Old and new passwords are encoded; pid is appended as given.
	 */
	public static String getChangePassUrl(String oldpass, String newpass,
			String pid) {
		StringBuilder sBuilder = new StringBuilder(urlServerString);
		try {
			sBuilder.append("?type=U");
			sBuilder.append("&originalPassword=");
			sBuilder.append(URLEncoder.encode(oldpass, "UTF-8"));
			sBuilder.append("&newPassword=");
			sBuilder.append(URLEncoder.encode(newpass, "UTF-8"));
			sBuilder.append("&contactPersonId=");
			sBuilder.append(pid);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sBuilder.toString();
	}

	public static String getAppOperateLogURL(String cmid, String opDate) {
		StringBuilder sBuilder = new StringBuilder(urlServerStringNew);
		sBuilder.append("addAppOperateLogService.html?cmId=");
		sBuilder.append(cmid);
		sBuilder.append("&opDate=");
		sBuilder.append(opDate);
		return sBuilder.toString();
	}

	/** 获取用户账户余额url **/
	public static String getUserBalanceURL(String cmid) {
		// Used by HttpUrlToObject.getBalance.
		StringBuilder sBuilder = new StringBuilder(urlServerString);
		sBuilder.append("?type=M");
		sBuilder.append("&cmid=");
		sBuilder.append(cmid);
		return sBuilder.toString();
	}

	/** 按条件查询订单的url，“全部”表示不限 **/
	public static String getConditionUrl(String cmid, String scid,
			String checkinbegindate, String checkinenddate, String ctCode,
			String pkCode, String tkCodeClose, String pageSize,
			String pageNo) {

		// The value "全部" becomes empty, so the parameter is still sent but with no value, as in
		// "&pkCode=&".
		if (pkCode.equals("全部")) {
			pkCode = "";
		}

		if (ctCode.equals("全部")) {
			ctCode = "";
		}

		StringBuilder sBuilder;
		// Because of trim, a scid made only of spaces, such as " ", counts as empty and the scid
		// parameter is left out. Apart from scid, both branches append the same parameters in the
		// same order.
		if (TextUtils.isEmpty(scid.trim())) {
			sBuilder = new StringBuilder(urlServerString);
			sBuilder.append("?type=NT");
			sBuilder.append("&cmid=");
			sBuilder.append(cmid);
			sBuilder.append("&checkinbegindate=");
			sBuilder.append(checkinbegindate);
			sBuilder.append("&checkinenddate=");
			sBuilder.append(checkinenddate);
			sBuilder.append("&ctCode=");
			sBuilder.append(ctCode);
			sBuilder.append("&pkCode=");
			sBuilder.append(pkCode);
			sBuilder.append("&tkCodeClose=");
			sBuilder.append(tkCodeClose);
			sBuilder.append("&pageSize=");
			sBuilder.append(pageSize);
			sBuilder.append("&pageNo=");
			sBuilder.append(pageNo);
		} else {
			sBuilder = new StringBuilder(urlServerString);
			sBuilder.append("?type=NT");
			sBuilder.append("&cmid=");
			sBuilder.append(cmid);
			sBuilder.append("&scid=");
			sBuilder.append(scid);
			sBuilder.append("&checkinbegindate=");
			sBuilder.append(checkinbegindate);
			sBuilder.append("&checkinenddate=");
			sBuilder.append(checkinenddate);
			sBuilder.append("&ctCode=");
			sBuilder.append(ctCode);
			sBuilder.append("&pkCode=");
			sBuilder.append(pkCode);
			sBuilder.append("&tkCodeClose=");
			sBuilder.append(tkCodeClose);
			sBuilder.append("&pageSize=");
			sBuilder.append(pageSize);
			sBuilder.append("&pageNo=");
			sBuilder.append(pageNo);
		}
		return sBuilder.toString();
	}

	/** 获取试算url **/
	public static String getFreightUrl(String cmid, String countryCode,
			String weight, String pickup, String ctCode, String displayOrder,
			String length, String wide, String height, String postCode) {

		StringBuilder sBuilder;

		/** 如果cmid为空表示未登录状态下，不带cmid参数 **/
		if (TextUtils.isEmpty(cmid)) {
			sBuilder = new StringBuilder(urlServerString);
			sBuilder.append("?type=C");
			sBuilder.append("&countryCode=");
			sBuilder.append(countryCode);
			sBuilder.append("&weight=");
			sBuilder.append(weight);
			sBuilder.append("&ctCode=");
			sBuilder.append(ctCode);
			sBuilder.append("&displayOrder=");
			sBuilder.append(displayOrder);
		} else {
			sBuilder = new StringBuilder(urlServerString);
			sBuilder.append("?type=C");
			sBuilder.append("&cmid=");
			sBuilder.append(cmid);
			sBuilder.append("&countryCode=");
			sBuilder.append(countryCode);
			sBuilder.append("&weight=");
			sBuilder.append(weight);
			sBuilder.append("&ctCode=");
			sBuilder.append(ctCode);
			sBuilder.append("&displayOrder=");
			sBuilder.append(displayOrder);
		}

		// Each optional value is appended only when it is non-empty. For example, length "10" with
		// wide "" adds "&length=10" and nothing for wide.
		if (!TextUtils.isEmpty(pickup)) {
			sBuilder.append("&pickup=");
			sBuilder.append(pickup);
		}

		if (!TextUtils.isEmpty(length)) {
			sBuilder.append("&length=");
			sBuilder.append(length);
		}

		if (!TextUtils.isEmpty(wide)) {
			sBuilder.append("&wide=");
			sBuilder.append(wide);
		}

		if (!TextUtils.isEmpty(height)) {
			sBuilder.append("&height=");
			sBuilder.append(height);
		}

		// postCode is the only value in this URL that is URL-encoded.
		if (!TextUtils.isEmpty(postCode)) {
			sBuilder.append("&postCode=");
			try {
				sBuilder.append(URLEncoder.encode(postCode, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return sBuilder.toString();
	}

	/**
	 * getTrackEntity chooses this builder when cmid is non-empty.
	 */
	public static String getTrackCompanyUrl(String cmid, String trackNo) {
		StringBuilder sBuilder = new StringBuilder(urlServerString);
		sBuilder.append("?type=T");
		sBuilder.append("&cmid=");
		sBuilder.append(cmid);
		sBuilder.append("&trackNo=");
		sBuilder.append(trackNo);
		return sBuilder.toString();
	}

	/**
	 * getTrackEntity chooses this builder when cmid is empty or null.
	 */
	public static String getTrackUrl(String trackNo) {
		StringBuilder sBuilder = new StringBuilder(urlServerString);
		sBuilder.append("?type=T");
		sBuilder.append("&trackNo=");
		sBuilder.append(trackNo);
		return sBuilder.toString();
	}
}
