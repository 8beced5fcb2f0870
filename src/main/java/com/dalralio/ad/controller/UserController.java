/*
 * Sends the login request and reads fields from its reply: the numeric result, the uuid and the
 * mobile number. Saving the user is passed straight to DbOperate.
 */
package com.dalralio.ad.controller;

import android.content.Context;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.model.ModelUser;
import com.dalralio.ad.utils.DbOperate;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登陆的请求、解析和本地保存
 */
public class UserController {

	Context context;

	public UserController(Context context) {
		this.context = context;
	}

	public void pushUserLoginRequest(HttpEventListener listener, String name, String password) {
		RequestParams params = new RequestParams();
		params.put("name", name);
		params.put("password", password);
		// Name and password go in the posted parameters, alongside the action, method and uuid
		// that dobusiness adds.
		SqAdApplication.getInstance().dobusiness(context, AppConst.SQPushUserLogin, params, listener);
	}

	/**
	 * 0 为登陆成功，解析失败为 -1
	 */
	public int parseUserLoginResult(String reponse) {
		try {
			// A missing or non-integer result also gives -1, because getInt throws in those cases.
			return new JSONObject(reponse).getInt("result");
		} catch (JSONException e) {
			return -1;
		}
	}

	public String parserUserLogin(String reponse) {
		return field(reponse, "uuid");
	}

	public String parserUserLoginMoblie(String reponse) {
		return field(reponse, "mobile");
	}

	private String field(String reponse, String name) {
		try {
			// A missing field gives "" from optString, the same value an unparsable reply gives.
			return new JSONObject(reponse).optString(name);
		} catch (JSONException e) {
			return "";
		}
	}

	public void saveUserInfoToLocal(DbOperate dbOperate, ModelUser user) {
		dbOperate.saveUser(user);
	}
}
