/*
 * Shows the user's money or points income page in a WebView, loaded from a login URL that carries
 * an encrypted token built from the user's UUID. The "type" intent extra picks the first tab:
 * "money" selects money and anything else selects points. After that, the radio group reloads the
 * page whenever the tab changes. Each load first blanks the WebView with empty HTML. The client
 * then hides the WebView while a page loads and shows it again when loading finishes.
 */
package com.dalralio.ad.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.utils.AESutils;

import java.net.URLEncoder;

public class IncomeDetailActivity extends Activity {
	private WebView webView;
	private TextView lodingtxt;
	RadioGroup radioGroup;
	RadioButton moneyBT;
	RadioButton pointsBT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_detal);
		init();
	}

	public void init() {
		lodingtxt = (TextView) findViewById(R.id.incom_detail_loadingtxt);
		webView = (WebView) findViewById(R.id.income_detail_web);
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
		// LOAD_NO_CACHE makes every load, including each tab switch, fetch the page from the
		// network instead of reusing a cached copy.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);// 设置点击链接由自己处理
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				webView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The view is hidden on every page start, including the blank page loaded before
				// each switch. onPageFinished makes it visible again, so the user sees no
				// half-loaded page.
				if (url != null) {
					webView.setVisibility(View.GONE);
				}

			}

		});
		radioGroup = (RadioGroup) findViewById(R.id.income_detail_radiogroup);
		moneyBT = (RadioButton) findViewById(R.id.income_detail_radiobutton_money);
		pointsBT = (RadioButton) findViewById(R.id.income_detail_radiobutton_points);
		if (getIntent().getStringExtra("type").equals("money")) {
			moneyBT.setChecked(true);
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.loadUrl(getUrl(0));

		} else {
			pointsBT.setChecked(true);
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.loadUrl(getUrl(1));
		}

		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// The id is read back from the group rather than taken from checkedId. Ids
						// other than the two tab buttons are ignored.
						int radioButtonId = group.getCheckedRadioButtonId();
						switch (radioButtonId) {
						case R.id.income_detail_radiobutton_money:
							webView.loadDataWithBaseURL(null, "", "text/html",
									"utf-8", null);
							webView.loadUrl(getUrl(0));
							break;
						case R.id.income_detail_radiobutton_points:
							webView.loadDataWithBaseURL(null, "", "text/html",
									"utf-8", null);
							webView.loadUrl(getUrl(1));
							break;
						}
					}

				});

	}

	public void onTitleBack(View v) {
		finish();
	}
	/**
	 * Enables or disables both tab buttons together.
	 */
	public void setBtEnabled(boolean flag){
        moneyBT.setEnabled(flag);
        pointsBT.setEnabled(flag);
	}
	/**
	 * Builds the login URL for a tab: type 0 lands on the money page and any other value on the
	 * points page. The plaintext is the UUID and the current time in milliseconds joined by "|".
	 * For example, UUID abc gives "abc|" followed by the current millis, so each call produces a
	 * different token. The result is AES-encrypted with a fixed key and URL-encoded.
	 */
	private String getUrl(int type) {
		String key = null;
		final String messages = String.valueOf(SqAdApplication.modelUser.getUUID()) + "|"
				+ System.currentTimeMillis();
		try {
			key = AESutils.Encrypt(messages, "YOUR_AES_KEY_16B");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String requesturl = "http://wx.app.example/index.php?/user/uuidLogin/?UT="
				+ URLEncoder.encode(key);
		if (type == 0) {
			requesturl+="&refererUrl=income/getMoney";
		}else {
			requesturl+="&refererUrl=income/getPoints";
		}
		return requesturl;
	}
}
