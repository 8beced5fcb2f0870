// Stand-in for the share SDK (not to be had here): only what NoviceWizardActivity calls.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/** Platforms in the share panel (one panel for the app) and the SSO handlers by request code. */
public class SocializeConfig {

	private static final EnumSet<SHARE_MEDIA> platforms = EnumSet.noneOf(SHARE_MEDIA.class);
	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

	public static void addPlatform(SHARE_MEDIA platform) {
		platforms.add(platform);
	}

	public void removePlatform(SHARE_MEDIA... removed) {
		for (SHARE_MEDIA platform : removed) {
			platforms.remove(platform);
		}
	}

	public boolean hasPlatform(SHARE_MEDIA platform) {
		return platforms.contains(platform);
	}

	public void setShareSms(boolean on) {
		setPlatform(SHARE_MEDIA.SMS, on);
	}

	public void setShareMail(boolean on) {
		setPlatform(SHARE_MEDIA.EMAIL, on);
	}

	private void setPlatform(SHARE_MEDIA platform, boolean on) {
		if (on) {
			addPlatform(platform);
		} else {
			removePlatform(platform);
		}
	}

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}
}
