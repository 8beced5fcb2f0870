/*
 * Empties the saved ads table through the Application's database helper.
 */
package com.dalralio.ad.utils;

import com.dalralio.ad.SqAdApplication;

public class Utils {

	/**
	 * 清空本地保存的广告
	 */
	public static void cleanAllAd() {
		SqAdApplication.getInstance().dbOperate.cleanAds();
	}
}
