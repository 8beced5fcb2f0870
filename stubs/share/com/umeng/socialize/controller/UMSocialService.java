// Stand-in for the share SDK (not to be had here): only what NoviceWizardActivity calls.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.Map;

/** Keeps the content set for each platform; openShare hands it to Android's own share sheet. */
public class UMSocialService {

	private final SocializeConfig config = new SocializeConfig();
	private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareMedia(BaseShareContent content) {
		contents.put(content.getTargetPlatform(), content);
	}

	/** Shares the content of the first platform in the panel that has content. */
	public void openShare(Activity activity, boolean forceSso) {
		for (Map.Entry<SHARE_MEDIA, BaseShareContent> entry : contents.entrySet()) {
			if (config.hasPlatform(entry.getKey())) {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_SUBJECT, entry.getValue().getTitle());
				send.putExtra(Intent.EXTRA_TEXT, entry.getValue().getShareContent());
				activity.startActivity(Intent.createChooser(send, entry.getValue().getTitle()));
				return;
			}
		}
	}
}
