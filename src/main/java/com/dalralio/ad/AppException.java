/*
 * Wraps the cause of a failed network request in a checked exception that can only be built
 * through the network factory.
 */
package com.dalralio.ad;

/**
 * 应用异常：网络请求失败时抛出
 */
public class AppException extends Exception {

	private static final long serialVersionUID = 1L;

	private AppException(Throwable cause) {
		super(cause);
	}

	public static AppException network(Exception e) {
		return new AppException(e);
	}
}
