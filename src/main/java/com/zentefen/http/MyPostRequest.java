/*
 * A Volley POST request that returns a JSONObject. The URL is the host from InterfaceURL.getHost
 * plus the interface path. Callers add form fields with put, which also adds client and version,
 * and then add the request to a queue. Volley reads the fields through getParams and parses the
 * body into JSON on its network thread. It then hands the result to the caller's listener, or
 * hands any error to the error listener before logging the error type.
 */
package com.zentefen.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zentefen.MyApplication;
import com.zentefen.utils.AppUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * post请求封装类
 */
public class MyPostRequest extends Request<JSONObject>{
	private Response.Listener<JSONObject> listener;
	private Response.ErrorListener errorListener;
	private boolean openSession=true;
	private Map<String, String> map = new HashMap<String, String>();
	
	
	public final static String tag="MyPostRequest";
	
	public MyPostRequest(String interfaceUrl,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// The host is chosen once, when the request is built, so a later change to Config has no
		// effect on existing requests.
		super(Method.POST,InterfaceURL.getHost()+interfaceUrl, errorListener);
		this.listener=listener;
		this.errorListener=errorListener;
		// Every request shares the tag "MyPostRequest", so a queue's cancelAll with that tag
		// cancels all of them at once.
		setTag(tag);
		Log.d(tag, "请求地址：AppServiceUrl.SERVICE_URL + interfaceUrl : "+InterfaceURL.getHost()+interfaceUrl);
	}
	
	public MyPostRequest(Context context,String interfaceUrl,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		this(interfaceUrl,listener,errorListener);
		showDialog(context);
	}
	
	private void showDialog(Context context) {
	}

	private void hideDialog() {
	}
	public void put(String key,String value){
		// client and version are set on the first put, so they are sent only if put was called at
		// least once. A caller key "client" or "version" wins, because it is never overwritten.
		if(!map.containsKey("client"))map.put("client", "android");
		// Needs MyApplication.onCreate to have run, since the version code is read through the
		// application instance.
		if(!map.containsKey("version"))map.put("version", AppUtil.getVersionCode(MyApplication.getMyApplication())+"");
		map.put(key, value);
		
	}
	
	@Override
	protected void deliverResponse(JSONObject response) {
			hideDialog();
			// Volley calls this on the main thread with the JSON that parseNetworkResponse
			// produced.
			listener.onResponse(response);	
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		hideDialog();
		Response<JSONObject> result=null;
		try {
				// The body is decoded with the charset from the Content-Type header, falling back
				// to Volley's default charset when none is given.
				String jsonString = new String(response.data,HttpHeaderParser.parseCharset(response.headers));
				Log.d(tag, "从接口返回的数据："+jsonString);
				// A body that is not a JSON object becomes a ParseError, which reaches
				// deliverError rather than the listener. The cache headers only matter on the
				// cached queue.
				result=Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
			} catch (UnsupportedEncodingException e) {
				result=Response.error(new ParseError(e));
			}catch (JSONException je) {
				result=Response.error(new ParseError(je));
			}
			 return result;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		for (Map.Entry<String, String> entry : map.entrySet()) {
			Log.d(tag, "entry.getKey() :"+entry.getKey()+"  entry.getValue() :"+entry.getValue());
		}
		
		// Returns the live map, which Volley encodes into the form body when it sends the request.
		// All put calls must therefore happen before the request is queued.
		return map;
	}
	
	
	//超时尝试策略
	@Override
	public RetryPolicy getRetryPolicy() {
		return super.getRetryPolicy();
	}
	@Override
	public void deliverError(VolleyError error) {
		// The caller's error listener runs first; the branches below only log which kind of
		// failure occurred.
		errorListener.onErrorResponse(error);
		if (error instanceof TimeoutError) {
			Log.d(tag, "网路链接超时");
		} else if (error instanceof ServerError
				|| error instanceof AuthFailureError) {
			Log.d(tag, "服务器错误");
			
		} else if (error instanceof NetworkError
				|| error instanceof NoConnectionError) {// 网路错误或无网络连接
			Log.d(tag,
					"无法连接网络:可能是没有配置网络权限,可能是没有网络连接。");
		}
	}
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<String, String>();
		if(openSession){
			String sessionId = "";
			if(!TextUtils.isEmpty(sessionId)){
				headers.put("Cookie", "PHPSESSID=" + sessionId);
			}
		}
		return headers;
	}
	
	/**
	 * Returns this, so the call can be chained onto the constructor.
	 */
	public MyPostRequest setOpenSession(boolean openSession) {
		this.openSession = openSession;
		return this;
	}
}
