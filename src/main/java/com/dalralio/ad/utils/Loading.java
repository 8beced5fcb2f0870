/*
 * Shows a progress dialog and closes it when stop is called or a timeout ends. start first stops
 * any earlier dialog and timer, then schedules the timeout on this Handler.
 */
package com.dalralio.ad.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * 加载中对话框，超时后自动关闭
 */
public class Loading {

	Context context;
	ProgressDialog dialog;
	Handler handler = new Handler();
	Runnable timeout = new Runnable() {
		@Override
		public void run() {
			stop();
		}
	};

	public Loading(Context context) {
		this.context = context;
	}

	public void start(String title, String message, int seconds) {
		stop();
		dialog = ProgressDialog.show(context, title, message);
		// Seconds are multiplied into milliseconds as a long, so 15 gives 15000 ms.
		handler.postDelayed(timeout, seconds * 1000L);
	}

	public void stop() {
		handler.removeCallbacks(timeout);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
