/*
 * One news list item that can fetch and hold its own detail. getDetailJson posts the detail
 * request with this item's id through dobusiness. The caller's listener then passes the reply to
 * parseNewsDetail, which stores a ModelNewsDetail for getDetail to return; until then getDetail
 * returns null.
 */
package com.dalralio.ad.model;

import android.content.Context;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.business.HttpEventListener;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 新闻列表的一项，可取其详情
 */
public class ModelNews implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String newstitle;
	private String source;
	private String addtime;
	/**
	 * Serialized together with the item, so a detail parsed before the item is passed on travels
	 * with it.
	 */
	private ModelNewsDetail detail;

	public ModelNews(String id, String newstitle, String source, String addtime) {
		this.id = id;
		this.newstitle = newstitle;
		this.source = source;
		this.addtime = addtime;
	}

	public String getNewstitle() {
		return newstitle;
	}

	public String getSource() {
		return source;
	}

	public String getAddtime() {
		return addtime;
	}

	/**
	 * 请求详情 40
	 */
	public void getDetailJson(Context context, HttpEventListener listener) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		SqAdApplication.getInstance().dobusiness(context, AppConst.SQGetNewsDetail, params, listener);
	}

	public void parseNewsDetail(String reponse) {
		try {
			JSONObject json = new JSONObject(reponse);
			// optString gives "" for missing fields, so only unparsable JSON leaves detail
			// unchanged.
			detail = new ModelNewsDetail(json.optString("newstitle"), json.optString("addtime"),
					json.optString("source"), json.optString("contents"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ModelNewsDetail getDetail() {
		return detail;
	}
}
