/*
 * Lazily builds two queues that the whole app shares. One has no cache and runs over a network
 * stack chosen by API level; the other comes from Volley.newRequestQueue and caches on disk.
 * getRequestQueue() returns the no-cache queue, which is the one BaseActivity and BaseFragment
 * use. The int overload builds both queues on first use with the application context.
 */
package com.zentefen.http;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.Volley;
import com.zentefen.MyApplication;

/**
 * 得到requestQueue对象，使得整个App只有一个
 */
public abstract class MyRequestQueue {
	private static RequestQueue requestQueue_cache=null;
	private static RequestQueue requestQueue_noCache=null;
	
	public static final int CACHE=1;
	public static final int NOCACHE=0;
	
	public static void initRequestQueue(Context context){
		 HttpStack stack;
		 String userAgent = "volley/0";
		 // API 9 and above use HurlStack; older devices use HttpClientStack with the user agent
		 // "volley/0".
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
	            stack = new HurlStack();
	        } else {
	            stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
	        }
		Network network = new BasicNetwork(stack);

		/** 不依赖缓存的queue **/
		requestQueue_noCache = new RequestQueue(new NoCache(), network);
	     // This queue is built by hand, so it must be started here; Volley.newRequestQueue starts
	     // the cached one itself.
	     requestQueue_noCache.start();
	
		/** 依赖缓存的queue **/
		requestQueue_cache = Volley.newRequestQueue(context);
	}
	
	 public static RequestQueue getRequestQueue(){
		 return getRequestQueue(NOCACHE);
	 }
	
	
	/**
	 * 未初始化时，使用MyApplication初始化
	 */
	public static RequestQueue getRequestQueue(int cache) {
		// If either queue is missing, both are rebuilt. This needs MyApplication.onCreate to have
		// run, because the application is the context.
		if (requestQueue_cache == null || requestQueue_noCache == null) {
			initRequestQueue(MyApplication.getMyApplication());
		}
		
		RequestQueue queue;
		switch (cache) {
		case NOCACHE:
			queue = requestQueue_noCache;
			break;
		case CACHE:
			queue = requestQueue_cache;
			break;
		// Any value other than NOCACHE or CACHE, such as 5, gets the cached queue.
		default:
			queue = requestQueue_cache;
			break;
		}

		return queue;
	}
}
