/*
 * Tests MyPostRequest against a local HttpServer that echoes each request back as JSON: its path,
 * method and decoded form fields, or a fixed reply when a test sets one. post() sends a request
 * with two fields through MyRequestQueue and waits until either listener fires, which stores the
 * outcome in received or error.
 */
package com.zentefen.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posts through the app's queue to a server on the loopback address that zentefen.test.host names. */
@RunWith(RobolectricTestRunner.class)
public class MyPostRequestTest {
	private HttpServer server;
	private String reply;
	private JSONObject received;
	private VolleyError error;

	@Before
	public void startServer() throws Exception {
		URI host = URI.create("http://" + System.getProperty("zentefen.test.host"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", host.getPort()), 0);
		server.createContext("/", exchange -> {
			// Answers with what it got: the path, and each form field of the body.
			JSONObject seen = new JSONObject();
			try {
				seen.put("path", exchange.getRequestURI().toString());
				seen.put("method", exchange.getRequestMethod());
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				// A body such as goods_id=42&count=3 becomes two fields; the limit of 2 keeps any
				// later '=' inside the value.
				for (String pair : body.split("&")) {
					String[] kv = pair.split("=", 2);
					seen.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// A set reply replaces the echo, so a test can return a body the request must fail to
			// parse.
			byte[] out = (reply != null ? reply : seen.toString()).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		// Stopping with no delay frees the port for the next test's server.
		server.stop(0);
	}

	private void post() throws InterruptedException {
		MyPostRequest request = new MyPostRequest(InterfaceURL.postIndexGo_count_renci,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						received = response;
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError e) {
						error = e;
					}
				});
		request.put("goods_id", "42");
		request.put("count", "3");
		MyRequestQueue.getRequestQueue().add(request);
		// Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each round so
		// callbacks posted there can run.
		for (int i = 0; i < 500 && received == null && error == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void postReachesServerAndListenerGetsItsJson() throws Exception {
		post();
		assertNull(error);
		assertEquals("/shop/?/interface/android/post/index/go_count_renci", received.getString("path"));
		assertEquals("POST", received.getString("method"));
		// The test never puts client or version, so these fields come from MyPostRequest itself.
		assertEquals("android", received.getString("client"));
		assertEquals("1", received.getString("version"));
		assertEquals("42", received.getString("goods_id"));
		assertEquals("3", received.getString("count"));
	}

	@Test
	public void bodyThatIsNoJsonObjectIsParseError() throws Exception {
		reply = "<html>busy</html>";
		post();
		assertTrue(error instanceof ParseError);
		assertNull(received);
	}
}
