/*
 * Robolectric checks of start-up. One test checks the launcher activity, the text the first screen
 * shows and the base_url setting. The other checks that the Application reloads a saved user.
 * app() returns the SqAdApplication under test, and loadsTheSavedUser calls onCreate again by hand
 * to reload from the database.
 */
package com.dalralio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralio.ad.activity.NoviceWizardActivity;
import com.dalralio.ad.model.ModelUser;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start (README: the start command): the manifest's application and launcher, and
 * what the first screen shows.
 */
public class AppStartTest extends AppTestBase {

	@Test
	public void startsIntoTheGuide() throws Exception {
		// The launch intent comes from the manifest's launcher entry, so this checks the manifest
		// rather than a class named in the test.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(NoviceWizardActivity.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so its views exist and are
		// shown.
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		StringBuilder shown = new StringBuilder();
		// Collects the visible text of the whole view tree and prints it next to the assertions.
		print(screen.getWindow().getDecorView(), shown);
		System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + shown);
		assertTrue(shown.toString().contains("分享给好友"));
		// Expects the preferences to hold BASE_URL under base_url after start-up.
		assertEquals(AppConst.BASE_URL, app().gSPUtil.get("base_url"));
	}

	@Test
	public void loadsTheSavedUser() {
		// Relies on a fresh Application whose database held no user, so onCreate made a blank one.
		assertEquals(null, SqAdApplication.modelUser.getUUID());
		ModelUser saved = new ModelUser();
		saved.setUUID("u-1001");
		app().dbOperate.saveUser(saved);
		// Calling onCreate again rereads the database and replaces the static modelUser.
		app().onCreate();
		assertEquals("u-1001", SqAdApplication.modelUser.getUUID());
	}

	private static void print(View view, StringBuilder shown) {
		// isShown skips text inside hidden views and inside views with a hidden ancestor.
		if (view instanceof TextView && view.isShown()) {
			shown.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), shown);
			}
		}
	}
}
