// Stand-in for the share SDK (not to be had here): only what NoviceWizardActivity calls.
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

/** A platform's handler: adds the platform to the share panel and takes its SSO results. */
public class UMSsoHandler {

	protected SHARE_MEDIA platform;

	public UMSsoHandler(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public int getRequestCode() {
		return 100 + platform.ordinal();
	}

	public void addToSocialSDK() {
		SocializeConfig.addPlatform(platform);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.d("UMSsoHandler", platform + " authorized: " + resultCode);
	}
}
