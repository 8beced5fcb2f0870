package com.dalralio.ad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalralio.ad.utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Starts the API server stand-in once and points the app's settings at it, and AppConst's MQTT
 * address at the local broker, as a run does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	static HttpServer server;

	@Before
	public void pointAtStandIns() throws Exception {
		if (server == null) {
			server = ApiServer.start(0, "stubs/apiserver/data.txt");
		}
		app().getSharedPreferences(SharedPreferencesUtil.NAME, 0).edit()
				.putString("base_url", "http://127.0.0.1:" + server.getAddress().getPort()
						+ "/interface.php?sys=2&key=").commit();
		AppConst.server = "127.0.0.1";
		AppConst.port = "1883";
	}

	protected static SqAdApplication app() {
		return (SqAdApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Runs the main looper, 20 ms of its clock at a time so that drawing frames go on too, until
	 * done holds; answers from the network arrive there.
	 */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	protected static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
