/*
 * Callback contract for request replies, errors and cancellation, keyed by request number.
 */
package com.dalralio.ad.business;

/**
 * 网络请求的回调：reqindex 为请求的业务编号
 */
public interface HttpEventListener {

	void onComplete(String reponse, int reqindex);

	void onError(Exception e);

	void onCancel();
}
