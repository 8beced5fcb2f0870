/*
 * Reads string settings from a private preferences file; get returns "" for keys that were never
 * stored.
 */
package com.dalralio.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（base_url 等地址）
 */
public class SharedPreferencesUtil {

	public static final String NAME = "sqad_settings";

	private SharedPreferences sp;

	public SharedPreferencesUtil(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public String get(String key) {
		return sp.getString(key, "");
	}
}
