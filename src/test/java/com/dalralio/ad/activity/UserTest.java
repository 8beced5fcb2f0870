/*
 * Logs in through the old-user screen against the API server and checks what the app fetches
 * afterwards, then the game and income web pages. A successful login stores the user, fills the
 * shared user model, loads two ads into the database and connects an MQTT client to the broker
 * address that AppTestBase sets.
 */
package com.dalralio.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.webkit.WebView;

import com.dalralio.ad.AppTestBase;
import com.dalralio.ad.R;
import com.dalralio.ad.SqAdApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Old-user login, the game and income pages. */
public class UserTest extends AppTestBase {

	/**
	 * Opens a fresh login screen, types the name and password and presses the button; the returned
	 * activity lets a test watch whether it finishes.
	 */
	OldUserLoginActivity login(String name, String password) {
		OldUserLoginActivity login = Robolectric.setupActivity(OldUserLoginActivity.class);
		login.nameET.setText(name);
		login.pswET.setText(password);
		login.loginBT.performClick();
		return login;
	}

	@Test
	public void emptyAccountOrPasswordSendsNothing() {
		login("", "123456");
		assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
		login("test", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		// No progress dialog appeared, so neither empty field led to a request.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void rightPasswordLogsInAndConnects() throws Exception {
		OldUserLoginActivity login = login("test", "123456");
		// The progress dialog is up while the login request is pending.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitFor(() -> login.isFinishing());
		assertEquals("登陆成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("u-1001", app().dbOperate.getUser().getUUID());
		// These values come from separate requests the app sends after login and may arrive in any
		// order, so the wait lasts until all of them are in before the connection is checked.
		waitFor(() -> "300".equals(SqAdApplication.modelUser.getPoints())
				&& "12.50".equals(SqAdApplication.modelUser.getMoney())
				&& "A1B2".equals(SqAdApplication.modelUser.getSharecode())
				&& DatabaseUtils.queryNumEntries(app().dbOperate.getReadableDatabase(), "ads") == 2
				&& app().mqttClient != null);
		assertTrue(app().mqttClient.isConnected());
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		// Disconnecting keeps the broker connection from staying open into later tests.
		app().mqttClient.disconnect();
	}

	@Test
	public void wrongPasswordSaysSo() throws Exception {
		OldUserLoginActivity login = login("test", "654321");
		waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The server answers result 1; the screen shows a toast and stays open.
		assertTrue(!login.isFinishing());
	}

	@Test
	public void gameNeedsABoundMobile() {
		GameViewActivity game = Robolectric.setupActivity(GameViewActivity.class);
		assertEquals("请绑定手机后才来玩哦！", ShadowToast.getTextOfLatestToast());
		// Without a mobile number the game screen opens the bind screen.
		assertEquals(BindMoblieActivity.class.getName(), next(game).getComponent().getClassName());

		SqAdApplication.modelUser.setMobile("13800000001");
		game = Robolectric.setupActivity(GameViewActivity.class);
		String url = shadowOf((WebView) game.findViewById(R.id.webview)).getLastLoadedUrl();
		// With a mobile number the web view loads the login URL with a UT token of 20 or more
		// characters and the roulette page as refererUrl.
		assertTrue(url, url.matches("http://wx\\.app\\.example/index\\.php/user/mobileLogin/\\?UT=[^&]{20,}&refererUrl=game/roulette"));
	}

	@Test
	public void incomeRadioSwitchesThePage() {
		IncomeDetailActivity income = Robolectric.buildActivity(IncomeDetailActivity.class,
				new Intent().putExtra("type", "money")).setup().get();
		WebView web = income.findViewById(R.id.income_detail_web);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&refererUrl=income/getMoney"));
		// The points button reloads the same WebView with the points page.
		income.pointsBT.performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&refererUrl=income/getPoints"));
	}
}
