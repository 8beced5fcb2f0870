/*
 * Sends requests through SqAdApplication.dobusiness and HuaweiAPIClient.httpPostRequest and checks
 * what the listener receives. Answer records the callbacks, and the tests wait on the main looper
 * until a field is set. Two tests use the API server from AppTestBase; the third runs its own
 * HttpServer to send a body with a byte order mark, then stops it so the next request fails.
 */
package com.dalralio.ad.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalralio.ad.AppConst;
import com.dalralio.ad.AppTestBase;
import com.dalralio.ad.SqAdApplication;
import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Requests through SqAdApplication.dobusiness and HuaweiAPIClient. */
public class RequestTest extends AppTestBase {

	/** What a listener was handed. */
	static class Answer implements HttpEventListener {
		/**
		 * Stays null until onComplete runs, which the waits test for.
		 */
		String reponse;
		/**
		 * -1 until onComplete stores the request index.
		 */
		int reqindex = -1;
		Exception error;

		@Override
		public void onComplete(String reponse, int reqindex) {
			this.reponse = reponse;
			this.reqindex = reqindex;
		}

		@Override
		public void onError(Exception e) {
			error = e;
		}

		@Override
		public void onCancel() {
		}
	}

	@Test
	public void answerReachesTheListenerWithItsIndex() throws Exception {
		Answer answer = new Answer();
		// Null params; the answer carries the news sorts and the listener gets back the same
		// index.
		app().dobusiness(AppConst.SQGetNewsSort, null, answer);
		waitFor(() -> answer.reponse != null);
		assertEquals(AppConst.SQGetNewsSort, answer.reqindex);
		assertTrue(answer.reponse, answer.reponse.contains("\"sortname\":\"要闻\""));

		Answer refused = new Answer();
		// With "wrongkey" on the end of BASE_URL the key check fails, yet the server still answers
		// HTTP 200 with result 2, so it reaches onComplete rather than onError.
		HuaweiAPIClient.httpPostRequest(AppConst.BASE_URL + "wrongkey", 38, new RequestParams("action", "news"), refused);
		waitFor(() -> refused.reponse != null);
		assertTrue(refused.reponse, refused.reponse.startsWith("{\"result\":2"));
	}

	@Test
	public void answerWithoutListenerLandsOnTheUser() throws Exception {
		SqAdApplication.modelUser.setUUID("u-1001");
		// With no listener, the user-info answer is written into the shared user model and the
		// stored user.
		app().dobusiness(AppConst.SQGetUserInfo, null, null);
		waitFor(() -> "A1B2".equals(SqAdApplication.modelUser.getSharecode()));
		assertEquals("13800000001", SqAdApplication.modelUser.getMobile());
		assertEquals("A1B2", app().dbOperate.getUser().getSharecode());
	}

	@Test
	public void byteOrderMarkIsStrippedAndFailureReachesOnError() throws Exception {
		// Its own server on a free local port, answering every path without any key check.
		HttpServer bom = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		bom.createContext("/", exchange -> {
			byte[] body = "\uFEFF{\"result\":0}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		bom.start();
		int port = bom.getAddress().getPort();
		try {
			Answer answer = new Answer();
			HuaweiAPIClient.httpPostRequest("http://127.0.0.1:" + port + "/user_login.php",
					HuaweiAPIClient.HWUserLogin, new RequestParams(), answer);
			waitFor(() -> answer.reponse != null);
			// The listener gets the body with the byte order mark removed.
			assertEquals("{\"result\":0}", answer.reponse);
			assertEquals(HuaweiAPIClient.HWUserLogin, answer.reqindex);
		} finally {
			bom.stop(0);
		}
		Answer failed = new Answer();
		// The server is stopped, so this request to the same port fails and reaches onError.
		HuaweiAPIClient.httpPostRequest("http://127.0.0.1:" + port + "/user_login.php", 0, new RequestParams(), failed);
		waitFor(() -> failed.error != null);
		assertNotNull(failed.error);
	}
}
