/*
 * Drives the novice guide screen by clicking its rows and checking the intent each click starts,
 * read back through AppTestBase.next. Nothing here talks to the network; the share test fills the
 * shared user model before it clicks.
 */
package com.dalralio.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.AppTestBase;
import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The novice guide. */
public class GuideTest extends AppTestBase {

	NoviceWizardActivity guide = Robolectric.setupActivity(NoviceWizardActivity.class);

	/**
	 * Clicks the view and pops the intent it started; the shadow hands out each started intent
	 * once, so every call sees only its own click's intent, or null if nothing started.
	 */
	Intent click(int id) {
		guide.findViewById(id).performClick();
		return next(guide);
	}

	@Test
	public void rowsOpenTheirScreens() {
		assertEquals(UserInfoSettingActivity.class.getName(), click(R.id.lay_novice_setinfo).getComponent().getClassName());
		assertEquals(BindMoblieActivity.class.getName(), click(R.id.lay_novice_bind).getComponent().getClassName());
		Intent shortcut = click(R.id.lay_novice_shortcut);
		assertEquals(ShortCutChooseActivity.class.getName(), shortcut.getComponent().getClassName());
		// The shortcut screen is opened with shortcutnum 1.
		assertEquals(1, shortcut.getIntExtra("shortcutnum", 0));
		assertEquals(FindActivity.class.getName(), click(R.id.lay_novice_find).getComponent().getClassName());
		assertEquals(BindMoblieActivity.class.getName(), click(R.id.tv_novice_login).getComponent().getClassName());
	}

	@Test
	public void passOpensTheHome() {
		assertEquals(TestHomeTwoActivity.class.getName(), click(R.id.tv_novice_pass).getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void shareCarriesTheUserAndShareCode() {
		// With only a UUID set, the shared text is SHAREAPK_TXT, SHAREAPK_URL and the UUID joined
		// with nothing between.
		SqAdApplication.modelUser.setUUID("u-1001");
		Intent chooser = click(R.id.lay_novice_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(AppConst.SHAREAPK_TXT + AppConst.SHAREAPK_URL + "u-1001", send.getStringExtra(Intent.EXTRA_TEXT));

		// Once a share code is set, "&refid=" and the code are appended to the link, and the
		// subject carries the code too.
		SqAdApplication.modelUser.setSharecode("A1B2");
		send = click(R.id.lay_novice_share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(AppConst.SHAREAPK_TXT + AppConst.SHAREAPK_URL + "u-1001&refid=A1B2", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("刷钱App【推荐码：A1B2】", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
