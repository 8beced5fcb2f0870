/*
 * Small string checks and conversions.
 */
package com.dalralio.ad.utils;

public class StringUtil {

	/**
	 * 非空且不是空串
	 */
	public static boolean stringIsValid(String str) {
		return str != null && str.trim().length() > 0;
	}

	/**
	 * 转为整数，不能转换时为0
	 */
	public static int getInt(String str) {
		try {
			// Trims first, so " 42 " gives 42, while null or "4.2" gives 0.
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
