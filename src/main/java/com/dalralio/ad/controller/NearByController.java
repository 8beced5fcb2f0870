/*
 * Builds the nearby-category and nearby-shop requests and parses their replies into model lists.
 * Both requests go through SqAdApplication.dobusiness with the caller's listener, which later
 * hands the raw reply to the matching parse method. parserNearBy also records the reply's
 * location, which getLocation reads back.
 */
package com.dalralio.ad.controller;

import android.content.Context;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.model.ModelNearBy;
import com.dalralio.ad.model.ModelNearBySort;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 附近分类与附近商家的请求和解析
 */
public class NearByController {

	Context context;

	/**
	 * 最近一次商家列表返回的位置
	 */
	String location = "";

	public NearByController(Context context) {
		this.context = context;
	}

	public void getNearBySortJson(HttpEventListener listener) {
		// Sends no parameters of its own; dobusiness adds the action, the method and the uuid.
		SqAdApplication.getInstance().dobusiness(context, AppConst.SQGetNearBySort, null, listener);
	}

	public void getNearbyBySortJson(HttpEventListener listener, String sortid, int page, int size) {
		RequestParams params = new RequestParams();
		params.put("sortid", sortid);
		// Page and size are sent as decimal strings, so page 2 and size 10 become "2" and "10".
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		SqAdApplication.getInstance().dobusiness(context, AppConst.SQGetNearBy, params, listener);
	}

	public ArrayList<ModelNearBySort> parseNearBySort(String reponse) {
		ArrayList<ModelNearBySort> list = new ArrayList<ModelNearBySort>();
		try {
			// A bad reply stops at the first failing item and returns whatever was parsed before
			// it, which may be an empty list.
			JSONArray array = new JSONObject(reponse).getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				list.add(new ModelNearBySort(item.getString("sortid"), item.getString("sortname")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 没有商家时返回空列表
	 */
	public ArrayList<ModelNearBy> parserNearBy(String reponse) {
		ArrayList<ModelNearBy> list = new ArrayList<ModelNearBy>();
		try {
			JSONObject json = new JSONObject(reponse);
			// Updated before the list is read, so a reply that has a location but no usable list
			// still changes it. A missing location becomes "".
			location = json.optString("location");
			JSONArray array = json.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				list.add(new ModelNearBy(item.getString("shopname"), item.getString("distance"),
						item.getString("shopimg")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public String getLocation() {
		return location;
	}
}
