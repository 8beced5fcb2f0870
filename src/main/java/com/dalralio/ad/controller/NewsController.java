/*
 * Sends news-category and news-list requests through SqAdApplication.dobusiness and turns their
 * replies into model lists. The chosen category is kept in sortid: getNewsBySortJson stores it and
 * then asks for a page, while getNewsJson reuses the stored value, so later pages need no category
 * argument.
 */
package com.dalralio.ad.controller;

import android.content.Context;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.business.HttpEventListener;
import com.dalralio.ad.model.ModelNews;
import com.dalralio.ad.model.ModelNewsSort;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 新闻分类与新闻列表的请求和解析
 */
public class NewsController {

	Context context;

	/**
	 * 当前分类，getNewsJson 翻页时使用
	 */
	String sortid;

	public NewsController(Context context) {
		this.context = context;
	}

	public void getNewsSortJson(HttpEventListener listener) {
		SqAdApplication.getInstance().dobusiness(context, AppConst.SQGetNewsSort, null, listener);
	}

	public void getNewsBySortJson(HttpEventListener listener, int page, int size, String sortid) {
		// Must run before any plain getNewsJson call, otherwise sortid is still null when the
		// request is built.
		this.sortid = sortid;
		getNewsJson(listener, page, size);
	}

	public void getNewsJson(HttpEventListener listener, int page, int size) {
		RequestParams params = new RequestParams();
		// Sends whichever category getNewsBySortJson stored last.
		params.put("sortid", sortid);
		params.put("page", String.valueOf(page));
		params.put("size", String.valueOf(size));
		SqAdApplication.getInstance().dobusiness(context, AppConst.SQGetNews, params, listener);
	}

	public ArrayList<ModelNewsSort> parseSortList(String reponse) {
		ArrayList<ModelNewsSort> list = new ArrayList<ModelNewsSort>();
		try {
			// A bad reply stops at the first failing item and keeps the items parsed before it.
			JSONArray array = new JSONObject(reponse).getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				list.add(new ModelNewsSort(item.getString("sortid"), item.getString("sortname")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 空页返回 null
	 */
	public ArrayList<ModelNews> parseNewsList(String reponse) {
		ArrayList<ModelNews> list = new ArrayList<ModelNews>();
		try {
			JSONArray array = new JSONObject(reponse).getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				list.add(new ModelNews(item.getString("id"), item.getString("newstitle"),
						item.getString("source"), item.getString("addtime")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// An empty page, a reply without "list" and a reply whose first item fails all give null,
		// so callers must check for null before using the result.
		return list.isEmpty() ? null : list;
	}
}
