/*
 * Formats a Unix time given in seconds as date and minute text in the device time zone.
 */
package com.dalralio.ad.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

	/**
	 * 秒级时间戳转为 yyyy-MM-dd HH:mm
	 */
	public static String getStrTime(String cc_time) {
		if (!StringUtil.stringIsValid(cc_time)) {
			return "";
		}
		// Non-numeric text throws NumberFormatException.
		long seconds = Long.parseLong(cc_time.trim());
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
	}
}
