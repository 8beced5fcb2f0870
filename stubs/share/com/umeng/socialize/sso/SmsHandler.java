// Stand-in for the share SDK (not to be had here): only what NoviceWizardActivity calls.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SmsHandler extends UMSsoHandler {

	public SmsHandler() {
		super(SHARE_MEDIA.SMS);
	}
}
