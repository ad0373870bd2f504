/*
 * Stand-in for android.net.http.AndroidHttpClient, which android-all 15 no longer has. Only
 * MyRequestQueue's branch for SDK < 9 calls it: Apache's DefaultHttpClient does the work, with the
 * user agent given to newInstance.
 */
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

public final class AndroidHttpClient extends DefaultHttpClient {

	public static AndroidHttpClient newInstance(String userAgent) {
		AndroidHttpClient client = new AndroidHttpClient();
		HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
		return client;
	}
}
