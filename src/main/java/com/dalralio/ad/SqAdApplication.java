/*
 * Holds the app-wide singletons and routes server requests. onCreate records the instance, builds
 * the preferences, the database and the user controller, loads the saved user or a blank one, and
 * sets up the image loader. dobusiness turns a request number into an action and a method, adds
 * the user's uuid, appends a freshly encrypted time-stamped key to BASE_URL, and posts through
 * HuaweiAPIClient. Replies go to the caller's listener, or to this class when there is none; this
 * class then updates the shared static user, the product list or the saved ads. doMqttWork
 * connects an MQTT client on its own thread.
 */
package com.dalralio.ad;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.business.HuaweiAPIClient;
import com.dalralio.ad.controller.UserController;
import com.dalralio.ad.model.ModelUser;
import com.dalralio.ad.utils.AESutils;
import com.dalralio.ad.utils.DbOperate;
import com.dalralio.ad.utils.SharedPreferencesUtil;
import com.dalralio.ad.utils.StringUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;

public class SqAdApplication extends Application implements HttpEventListener {

	/**
	 * Set in onCreate; getInstance returns null if it is called before the Application has been
	 * created.
	 */
	private static SqAdApplication instance;

	public SharedPreferencesUtil gSPUtil;
	public DbOperate dbOperate;
	public UserController userController;

	/**
	 * 当前用户：本地保存的用户，没有时为新用户
	 */
	public static ModelUser modelUser;

	/**
	 * 注册锁，登陆成功后取消
	 */
	public boolean registerLock = true;

	/**
	 * 商城商品列表（请求 28）
	 */
	public JSONArray productList;

	/**
	 * Assigned on the connect thread only after connect succeeds, so it stays null, or keeps an
	 * earlier client, until then.
	 */
	public MqttClient mqttClient;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public static SqAdApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else, so code reached from this point on can use getInstance.
		instance = this;
		gSPUtil = new SharedPreferencesUtil(this);
		dbOperate = new DbOperate(this);
		userController = new UserController(this);
		// getUser returns null when no row is saved, and a blank ModelUser is used then, so
		// modelUser is not null once onCreate returns.
		modelUser = dbOperate.getUser();
		if (modelUser == null) {
			modelUser = new ModelUser();
		}
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// Images decoded for display are cached both in memory and on disk.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public DisplayImageOptions getOptions() {
		return options;
	}

	public void dobusiness(int what, RequestParams params, HttpEventListener listener) {
		// Uses the Application itself as the context, which only feeds the log line.
		dobusiness(this, what, params, listener);
	}

	/**
	 * 业务请求：POST 到 BASE_URL + 加密的 key，listener 为 null 时由应用自己处理返回
	 */
	public void dobusiness(Context context, int what, RequestParams params, HttpEventListener listener) {
		// A null listener sends the reply to this class's onComplete or onError.
		HttpEventListener target = listener != null ? listener : this;
		// Callers pass null when a request has no parameters of its own.
		if (params == null) {
			params = new RequestParams();
		}
		// A request number without a mapping still posts, with an empty action and the number as
		// the method.
		String[] call = postAction(what);
		params.put("action", call[0]);
		params.put("method", call[1]);
		// The uuid is sent only once the saved or logged-in user has a non-blank one, so a new
		// user's requests go without it.
		if (StringUtil.stringIsValid(modelUser.getUUID())) {
			params.put("uuid", modelUser.getUUID());
		}
		Log.d("dobusiness", context.getClass().getSimpleName() + " -> " + what);
		try {
			// The key is the security constant and the current millisecond time joined by '|',
			// AES-encrypted with Base64Key and Base64-encoded, so each request's URL differs.
			// URLEncoder escapes Base64's '+', '/' and '=' so they survive in the URL.
			String key = AESutils.Encrypt(AppConst.SecurityKey + "|" + System.currentTimeMillis(),
					AppConst.Base64Key);
			HuaweiAPIClient.httpPostRequest(AppConst.BASE_URL + URLEncoder.encode(key, "UTF-8"), what,
					params, target);
		} catch (Exception e) {
			// Encryption or encoding failures reach the same listener as network errors, so
			// callers have one error path.
			target.onError(e);
		}
	}

	/**
	 * 业务编号对应的 action 和 method
	 */
	private static String[] postAction(int what) {
		// Returns {action, method}. For example, SQGetNews gives the news action with method
		// "list", and an unmapped 99 gives {"", "99"}.
		switch (what) {
		case AppConst.SQGetNearBySort:
			return new String[] { AppConst.PostActionNEARBY, "sort" };
		case AppConst.SQGetNearBy:
			return new String[] { AppConst.PostActionNEARBY, "list" };
		case AppConst.SQGetProduct:
			return new String[] { AppConst.PostActionPRODUCT, "list" };
		case AppConst.SQGetUserInfo:
			return new String[] { AppConst.PostActionUSER, "info" };
		case AppConst.SQGetNewsSort:
			return new String[] { AppConst.PostActionNEWS, "sort" };
		case AppConst.SQGetNews:
			return new String[] { AppConst.PostActionNEWS, "list" };
		case AppConst.SQGetNewsDetail:
			return new String[] { AppConst.PostActionNEWS, "detail" };
		case AppConst.SQGetAdsList:
			return new String[] { AppConst.PostActionAD, "list" };
		case AppConst.SQPushUserLogin:
			return new String[] { AppConst.PostActionUSER, "login" };
		case AppConst.SQGetMoneyIncome:
			return new String[] { AppConst.PostActionUSER, "money" };
		case AppConst.SQGetPointIncome:
			return new String[] { AppConst.PostActionUSER, "points" };
		default:
			return new String[] { "", String.valueOf(what) };
		}
	}

	/**
	 * 没有 listener 的请求的返回
	 */
	@Override
	public void onComplete(String reponse, int reqindex) {
		// Only replies to requests sent without a listener arrive here; replies to request numbers
		// outside the switch are parsed and then dropped.
		try {
			JSONObject json = new JSONObject(reponse);
			switch (reqindex) {
			case AppConst.SQGetUserInfo:
				// Updates the shared user and rewrites its saved row, so the mobile and share code
				// survive a restart.
				modelUser.setMobile(json.optString("mobile"));
				modelUser.setSharecode(json.optString("sharecode"));
				dbOperate.saveUser(modelUser);
				break;
			case AppConst.SQGetMoneyIncome:
				// Money and points live only in memory, because saveUser stores neither.
				modelUser.setMoney(json.optString("money"));
				break;
			case AppConst.SQGetPointIncome:
				modelUser.setPoints(json.optString("points"));
				break;
			case AppConst.SQGetAdsList:
				// Each reply appends its rows and nothing here clears earlier ones, so repeating
				// the request stores them again; Utils.cleanAllAd empties the table.
				JSONArray ads = json.getJSONArray("list");
				for (int i = 0; i < ads.length(); i++) {
					dbOperate.saveAd(ads.getJSONObject(i).optString("id"),
							ads.getJSONObject(i).optString("title"));
				}
				break;
			case AppConst.SQGetProduct:
				// Replaces the whole list. A reply without "list" throws and leaves the previous
				// list in place.
				productList = json.getJSONArray("list");
				break;
			}
		} catch (JSONException e) {
			// Non-JSON replies and missing arrays end here; ads saved before a failing item stay
			// saved.
			Log.w("SqAdApplication", "bad answer to " + reqindex + ": " + reponse);
		}
	}

	@Override
	public void onError(Exception e) {
		// Errors from requests sent without a listener are only logged.
		Log.w("SqAdApplication", "request failed", e);
	}

	@Override
	public void onCancel() {
	}

	/**
	 * MQTT 操作，MqttConnectAction 在后台线程连接 tcp://server:port
	 */
	public void doMqttWork(int action, String message) {
		// Any other action returns without doing anything.
		if (action != AppConst.MqttConnectAction) {
			return;
		}
		// Connecting blocks, so it runs off the calling thread; each call makes a new client with
		// a generated id and in-memory persistence.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MqttClient client = new MqttClient("tcp://" + AppConst.server + ":" + AppConst.port,
							MqttClient.generateClientId(), new MemoryPersistence());
					MqttConnectOptions options = new MqttConnectOptions();
					options.setKeepAliveInterval(AppConst.keepalive);
					options.setCleanSession(AppConst.cleanSession);
					options.setUserName(AppConst.username);
					options.setPassword(AppConst.password.toCharArray());
					client.connect(options);
					mqttClient = client;
				} catch (Exception e) {
					// A failure is only logged, and mqttClient keeps whatever value it held
					// before.
					Log.w("SqAdApplication", "mqtt connect failed", e);
				}
			}
		}).start();
	}
}
