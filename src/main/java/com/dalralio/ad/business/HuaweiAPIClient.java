/*
 * Sends POST requests to a fixed set of server endpoints and hands the replies back
 * asynchronously. Each public wrapper lazily builds the key-to-path map with init, joins BASE_URL
 * with one path, and passes a request index to httpPostRequest. httpPostRequest queues the call on
 * one shared AsyncHttpClient and keeps a strong reference to its handler until it finishes. On
 * success the listener gets the reply text and the index through onComplete, so one listener can
 * tell which call answered; on failure it gets an Exception through onError. Errors thrown while
 * queuing reach the caller as AppException.
 */
package com.dalralio.ad.business;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dalralio.ad.AppException;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 华为接口
 */
public class HuaweiAPIClient {

	/**
	 * Prefix for every request URL; each path in huaweiparams starts with "/", so the prefix needs
	 * no trailing slash.
	 */
	public final static String BASE_URL = "https://data.example/api";

	public static HttpEventListener mListener;

	/**
	 * 当前返回返回的码代表的常量
	 */
	public static final int HWUserLogin = 0;
	/**
	 * Request indices are echoed to HttpEventListener.onComplete; they run 0 to 23 across this
	 * class, and a new call should take an unused value so listeners can keep telling replies
	 * apart.
	 */
	public static final int HWUserGetInfo = 1;
	public static final int HWUserRegister = 2;
	public static final int HWUserUpdateinfo = 3;
	public static final int HWRebateHistory = 4;
	public static final int HWForgetPassword = 5;
	public static final int HWModifyUserInfo = 6;
	public static final int HWVerifyCode = 7;
	public static final int HWVerify = 8;
	public static final int HWUploadRecord = 9;
	public static final int HWTYAdPic = 10;
	public static final int HWUSERWITHDRAW = 11;
	public static final int HWEXCHANGETYPE = 12;
	public static final int HWExchangeItemHistory = 13;
	public static final int HWRebateSummary = 14;
	/**
	 * Distinct from HWUserGetInfo (1) although both calls post to the same path; only the index
	 * tells a listener which of the two methods answered.
	 */
	public static final int HWUSERGETINFO = 15;
	public static final int HWUserFeedback = 16;
	public static final int HWSystemGetversion = 17;
	public static final int HWUserRebateShareGetlist = 18;
	/**
	 * The week, month and last-month calls all post to the same rebate list path as
	 * getRebateHistory; they differ only in the index and in whatever params the caller supplies.
	 */
	public static final int HWRebateWeek = 19;
	public static final int HWRebateMonth = 20;
	public static final int HWRebateLastMonth = 21;

	public final static String ASC = "ascend";
	public final static String DESC = "descend";

	/**
	 * Numbering continues after HWRebateLastMonth (21), so the next new index would be 24.
	 */
	public static final int HWAdsReceiveAck = 22;
	public static final int HWAdsDeviceRegister = 23;

	/**
	 * Created on the first httpPostRequest and reused by every later request, so the timeout below
	 * is applied only once.
	 */
	private static AsyncHttpClient client = null;
	/**
	 * 1000 * 20 = 20000 milliseconds, i.e. 20 seconds, the unit AsyncHttpClient.setTimeout
	 * expects.
	 */
	private static final int TIMEOUT_CONNECTION = 1000 * 20;
	/**
	 * Maps a lookup key to an endpoint path; it stays null until init runs, which each wrapper
	 * does on first use. Keys do not always match the index names, e.g. "password" for the
	 * forget-password call and "TYAdPic" for the ad list.
	 */
	public static HashMap<String, String> huaweiparams = null;
	/**
	 * The library holds a response handler only weakly once its request is done, so an answer
	 * could be lost to the garbage collector before it is handed on: hold each until it finishes.
	 */
	private static final HashSet<AsyncHttpResponseHandler> pending = new HashSet<AsyncHttpResponseHandler>();

	public final static String UTF_8 = "UTF-8";

	public static void setHttpEventListener(HttpEventListener listener) {
		mListener = listener;
	}

	public static void cleanCookie() {
	}

	/**
	 * Builds a fresh map each call, replacing any earlier one rather than merging into it.
	 */
	public static void init() {
		huaweiparams = new HashMap<String, String>();
		huaweiparams.put("HWUserLogin", "/user_login.php");
		huaweiparams.put("HWUserGetInfo", "/user_getinfo.php");
		huaweiparams.put("HWUserRegister", "/user_register.php");
		huaweiparams.put("TYAdPic", "/ads_getlist.php");
		huaweiparams.put("RebateHistory", "/user_rebate_getlist.php");
		huaweiparams.put("RebateSummary", "/user_rebate_getsummary.php");
		huaweiparams.put("HWExchangeItemHistory",
				"/user_withdraw_getlist.php");
		huaweiparams.put("password", "/code_forget_pwd_send.php");
		huaweiparams.put("HWModifyUserInfo", "/user_updateinfo.php");
		huaweiparams.put("HWVerifyCode", "/code_send.php");
		huaweiparams.put("HWVerify", "/code_verify.php");
		huaweiparams.put("HWUploadRecord", "/ads_log.php");
		huaweiparams.put("HWUserWithDraw", "/user_withdraw.php");
		huaweiparams.put("HWExchangeType", "/ads_store_getlist.php");
		// Lowercase-i key kept beside "HWUserGetInfo"; both resolve to the same path, used by
		// userGetinfo and getHWUserGetInfo respectively.
		huaweiparams.put("HWUserGetinfo", "/user_getinfo.php");
		huaweiparams.put("HWUserFeedback", "/user_feedback.php");
		huaweiparams.put("SystemGetversion", "/system_getversion.php");
		huaweiparams.put("HWUserRebateShareGetlist",
				"/user_rebate_share_getlist.php");
		huaweiparams.put("HWAdsReceiveAck", "/ads_receive_ack.php");
		huaweiparams.put("HWAdsDeviceRegister", "/ads_device_register.php");
	}

	/**
	 * Returns as soon as the request is queued; the reply arrives later on the handler's
	 * callbacks, carrying requestindex back unchanged so the listener can route it.
	 */
	public static void httpPostRequest(String requesturl,
			final int requestindex, RequestParams params,
			final HttpEventListener listener) throws AppException {
		try {
			System.out.println(requesturl);
			// Lazy creation of the shared client on first use.
			if (client == null) {
				client = new AsyncHttpClient();
				client.setTimeout(TIMEOUT_CONNECTION);
			}
			// The handler captures listener and requestindex from this call, so concurrent
			// requests each report to their own listener with their own index.
			AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(String response) {
					// strip a leading byte order mark
					if (response != null && response.startsWith("\uFEFF")) {
						response = response.substring(1);
					}
					// A null listener is allowed; the reply is then only printed.
					if (listener != null) {
						listener.onComplete(response, requestindex);
					}
					System.out.println("AsyncHttpResponseHandler:" + response);
				}

				@Override
				public void onFailure(Throwable error, String message) {
					// Only the message text is passed on, wrapped in a new Exception; the original
					// Throwable is not handed to the listener.
					if (listener != null) {
						listener.onError(new Exception(message));
					}
					System.out
							.println("AsyncHttpResponseHandler onFailure:"
									+ message);
				}

				@Override
				public void onFinish() {
					// onFinish runs after either success or failure, so each handler added to
					// pending below leaves the set exactly once when its request ends.
					pending.remove(this);
				}
			};
			// Added before post so the handler is already held if the request completes quickly.
			pending.add(handler);
			client.post(requesturl, params, handler);
		} catch (Exception e) {
			// An AppException passes through unchanged; any other exception is wrapped by
			// AppException.network so callers only ever see AppException.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 登录
	 */
	public static void getHWUserLogin(RequestParams params,
			HttpEventListener listener) throws AppException {
		// Builds the path map on first use; every wrapper below repeats this check before looking
		// up its key.
		if (huaweiparams == null) {
			init();
		}
		// The URL is BASE_URL followed by "/user_login.php".
		String requesturl = BASE_URL + huaweiparams.get("HWUserLogin");
		try {
			// The listener later receives index HWUserLogin (0) with the reply.
			httpPostRequest(requesturl, HWUserLogin, params, listener);
		} catch (Exception e) {
			// httpPostRequest already converts its errors to AppException, so this rethrow branch
			// is the usual path; the wrap below covers unchecked errors from building the URL.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 获取用户信息
	 */
	public static void getHWUserGetInfo(RequestParams params,
			HttpEventListener listener) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL + huaweiparams.get("HWUserGetInfo");
		try {
			httpPostRequest(requesturl, HWUserGetInfo, params, listener);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 注册
	 */
	public static void getHWUserRegister(RequestParams params,
			HttpEventListener listener) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL + huaweiparams.get("HWUserRegister");
		try {
			httpPostRequest(requesturl, HWUserRegister, params, listener);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 更新用户信息
	 */
	public static void getHWUserUpdateinfo(RequestParams params,
			HttpEventListener listener) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Posts to the same path as modifyUserInfo, but reports index HWUserUpdateinfo (3) instead
		// of HWModifyUserInfo (6).
		String requesturl = BASE_URL + huaweiparams.get("HWModifyUserInfo");
		try {
			httpPostRequest(requesturl, HWUserUpdateinfo, params, listener);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 获取广告列表
	 */
	public static void getTYAdPic(RequestParams params,
			HttpEventListener listenern, int type) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL + huaweiparams.get("TYAdPic");
		try {
			System.out.println(requesturl);
			// The caller-supplied type is used as the request index instead of a fixed constant,
			// so e.g. passing HWTYAdPic (10) makes the listener see 10.
			httpPostRequest(requesturl, type, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 获取收益摘要
	 */
	public static void getRebateSummary(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL + huaweiparams.get("RebateSummary");
		try {
			System.out.println(requesturl);
			httpPostRequest(requesturl, HWRebateSummary, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 得到列表
	 */
	public static void getRebateHistory(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL + huaweiparams.get("RebateHistory");
		try {
			System.out.println(requesturl);
			httpPostRequest(requesturl, HWRebateHistory, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 点每周收益
	 */
	public static void getRebateWeek(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Same path as getRebateHistory; the listener sees HWRebateWeek (19) instead of
		// HWRebateHistory (4).
		String requesturl = BASE_URL + huaweiparams.get("RebateHistory");
		try {
			System.out.println(requesturl);
			httpPostRequest(requesturl, HWRebateWeek, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 点每月收益
	 */
	public static void getRebateMonth(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Same rebate list path again, reported with index HWRebateMonth (20).
		String requesturl = BASE_URL + huaweiparams.get("RebateHistory");
		try {
			System.out.println(requesturl);
			httpPostRequest(requesturl, HWRebateMonth, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 点上个月收益
	 */
	public static void getRebateLastMOnth(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Same rebate list path again, reported with index HWRebateLastMonth (21).
		String requesturl = BASE_URL + huaweiparams.get("RebateHistory");
		try {
			System.out.println(requesturl);
			httpPostRequest(requesturl, HWRebateLastMonth, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 得到列表
	 */
	public static void getExchangeItemHistory(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Builds the URL for the withdrawal list path.
		String requesturl = BASE_URL
				+ huaweiparams.get("HWExchangeItemHistory");
		try {
			System.out.println(requesturl);
			httpPostRequest(requesturl, HWExchangeItemHistory, params,
					listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 忘记密码
	 */
	public static void getPassword(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Looked up under the key "password", not under a name matching HWForgetPassword.
		String requesturl = BASE_URL + huaweiparams.get("password");
		try {
			System.out.println("requesturl" + requesturl);
			httpPostRequest(requesturl, HWForgetPassword, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 修改用户信息
	 */
	public static void modifyUserInfo(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL + huaweiparams.get("HWModifyUserInfo");
		try {
			httpPostRequest(requesturl, HWModifyUserInfo, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 获取验证码
	 */
	public static void getVerifyNumber(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Requests a verification code to be sent; sendVerifyNumber then submits it to the
		// separate verify path.
		String requesturl = BASE_URL + huaweiparams.get("HWVerifyCode");
		try {
			httpPostRequest(requesturl, HWVerifyCode, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 验证本手机与验证码
	 */
	public static void sendVerifyNumber(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL + huaweiparams.get("HWVerify");
		try {
			httpPostRequest(requesturl, HWVerify, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 上传广告记录
	 */
	public static void uploadAdsRecord(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		Log.d("上传", "上传广告记录uploadAdsRecord");
		// Reports ad records to the ads log path with index HWUploadRecord (9).
		String requesturl = BASE_URL + huaweiparams.get("HWUploadRecord");
		try {
			httpPostRequest(requesturl, HWUploadRecord, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 兑换收益
	 */
	public static void exchangeRebate(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Key "HWUserWithDraw" differs in case from the index name HWUSERWITHDRAW (11); map
		// lookups are case-sensitive, so the key must match init exactly.
		String requesturl = BASE_URL + huaweiparams.get("HWUserWithDraw");
		try {
			httpPostRequest(requesturl, HWUSERWITHDRAW, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 获取兑换类型列表
	 */
	public static void exchangeRebateType(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Key "HWExchangeType" points at the store list path, reported with index HWEXCHANGETYPE
		// (12).
		String requesturl = BASE_URL + huaweiparams.get("HWExchangeType");
		try {
			System.out.println(requesturl);
			httpPostRequest(requesturl, HWEXCHANGETYPE, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 获取用户信息
	 */
	public static void userGetinfo(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Uses the lowercase-i key and index HWUSERGETINFO (15), whereas getHWUserGetInfo reaches
		// the same path with index 1.
		String requesturl = BASE_URL + huaweiparams.get("HWUserGetinfo");
		try {
			System.out.println(requesturl);
			httpPostRequest(requesturl, HWUSERGETINFO, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/*
	 * 用户反馈
	 */
	public static void userFeedback(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Posts feedback with index HWUserFeedback (16).
		String requesturl = BASE_URL + huaweiparams.get("HWUserFeedback");
		try {
			Log.d("userFeedback", requesturl);
			httpPostRequest(requesturl, HWUserFeedback, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * Fetches the server's version data, reported with index HWSystemGetversion (17).
	 */
	public static void systemGetversion(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL + huaweiparams.get("SystemGetversion");
		try {
			Log.d("systemGetversion", requesturl);
			httpPostRequest(requesturl, HWSystemGetversion, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * Posts to the rebate share list path, reported with index HWUserRebateShareGetlist (18).
	 */
	public static void userRebateShareGetlist(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		String requesturl = BASE_URL
				+ huaweiparams.get("HWUserRebateShareGetlist");
		try {
			Log.d("userRebateShareGetlist", requesturl);
			httpPostRequest(requesturl, HWUserRebateShareGetlist, params,
					listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 已成功到手ACK
	 * 
	 * @param params
	 * @param listenern
	 * @throws AppException
	 */
	public static void adsReceiveAck(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Acknowledges receipt to the ads ack path, reported with index HWAdsReceiveAck (22).
		String requesturl = BASE_URL + huaweiparams.get("HWAdsReceiveAck");
		try {
			Log.d("HuaweiAPIClient->adsReceiveAck", requesturl);
			httpPostRequest(requesturl, HWAdsReceiveAck, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 设备注册
	 * 
	 * @param params
	 * @param listenern
	 * @throws AppException
	 */
	public static void adsDeviceRegister(RequestParams params,
			HttpEventListener listenern) throws AppException {
		if (huaweiparams == null) {
			init();
		}
		// Registers the device with the ads device path, reported with index HWAdsDeviceRegister
		// (23).
		String requesturl = BASE_URL + huaweiparams.get("HWAdsDeviceRegister");
		try {
			// This log tag is the same one adsReceiveAck uses, so only the logged URL tells the
			// two calls apart in the log.
			Log.d("HuaweiAPIClient->adsReceiveAck", requesturl);
			httpPostRequest(requesturl, HWAdsDeviceRegister, params, listenern);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

}
