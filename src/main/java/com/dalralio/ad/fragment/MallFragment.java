/*
 * Shows one mall category's exchange page in a WebView. newInstance stores the category in the
 * arguments. onCreateView then builds a URL from EXCHANGE_URL, an encrypted token, EXCHANGEend_URL
 * and that category, and loads it.
 */
package com.dalralio.ad.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.SqAdApplication;
import com.dalralio.ad.utils.AESutils;

import java.net.URLEncoder;

/**
 * 积分商城一个分类的兑换页
 */
public class MallFragment extends Fragment {

	public static MallFragment newInstance(String sort) {
		MallFragment fragment = new MallFragment();
		Bundle args = new Bundle();
		args.putString("sort", sort);
		// Arguments survive the fragment being recreated, which constructor fields would not.
		fragment.setArguments(args);
		return fragment;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		String key = null;
		// The token is the user's mobile and the current milliseconds joined by '|';
		// String.valueOf turns a missing mobile into the text "null".
		String messages = String.valueOf(SqAdApplication.modelUser.getMobile()) + "|"
				+ System.currentTimeMillis();
		try {
			key = AESutils.Encrypt(messages, "YOUR_AES_KEY_16B");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The category from newInstance ends the URL, after the URL-encoded token.
		webView.loadUrl(AppConst.EXCHANGE_URL + URLEncoder.encode(key) + AppConst.EXCHANGEend_URL
				+ getArguments().getString("sort"));
		return webView;
	}
}
