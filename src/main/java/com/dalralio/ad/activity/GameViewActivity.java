/*
 * Opens a web page in an in-app WebView after logging the user in with a token built from their
 * bound mobile number. Users without a valid mobile get a toast, are sent to the binding screen,
 * and this activity finishes before any view setup. The token is the mobile and the current time
 * in milliseconds joined by "|". It is AES-encrypted with a fixed key and URL-encoded into the
 * login URL's UT parameter, with a refererUrl naming the page to land on.
 */
package com.dalralio.ad.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.utils.AESutils;
import com.dalralio.ad.utils.StringUtil;

import java.net.URLEncoder;

@SuppressLint("SetJavaScriptEnabled")
public class GameViewActivity extends Activity {

	WebView webView;

	TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// The early return is needed because the WebView and title fields are never assigned on
		// this path.
		if (!StringUtil.stringIsValid(SqAdApplication.modelUser.getMobile())) {
			Toast.makeText(this, "请绑定手机后才来玩哦！", Toast.LENGTH_LONG).show();
			Intent intent = new Intent();
			intent.setClass(GameViewActivity.this, BindMoblieActivity.class);
			startActivity(intent);
			finish();
			return;
		}
		webView = (WebView) findViewById(R.id.webview);
		title = (TextView) findViewById(R.id.title);
		webView.setWebChromeClient(new WebChromeClient());
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Loading the URL in the same view and returning true keeps clicked links inside this
		// WebView instead of handing them to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);// 设置点击链接由自己处理
				return true;
			}
		});
		// Back key presses step back through the WebView's history first. Once there is no earlier
		// page, the listener returns false and the key falls through to the activity, which closes
		// it.
		webView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean flag = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK
						&& webView.canGoBack()) {
					webView.goBack(); // goBack()表示返回WebView的上一页面
					flag = true;
				}
				return flag;
			}
		});
		String key = null;
		// String.valueOf turns a null mobile into the text "null", but that case has already left
		// through the early return above.
		final String messages = String.valueOf(SqAdApplication.modelUser.getMobile()) + "|"
				+ System.currentTimeMillis();
		try {
			key = AESutils.Encrypt(messages, "YOUR_AES_KEY_16B");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String requesturl = "http://wx.app.example/index.php/user/mobileLogin/?UT="
				+ URLEncoder.encode(key)+"&refererUrl=game/roulette";
		webView.loadUrl(requesturl);
	}

	public void onTitleBack(View v) {
		finish();
	}
}
