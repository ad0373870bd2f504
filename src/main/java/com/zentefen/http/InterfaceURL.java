package com.zentefen.http;

import com.zentefen.config.Config;

public class InterfaceURL {
	public final static String GET="get";
	public final static String POST="post";
	/** The debug host; the system property zentefen.test.host points it at another machine. */
	public final static String TEST_URL="http://"+System.getProperty("zentefen.test.host","192.168.0.121")+"/shop/?/interface/android/";
	public final static String BASE_URL="http://www.shop.example/?/interface/android/";

	/**
	 * Endpoint paths are appended directly, so they have no leading slash. Both hosts end with
	 * '/'.
	 */
	public static String getHost(){
		// Debug builds go to TEST_URL.
		return Config.isDebug()?TEST_URL:BASE_URL;
	}
	
	/*************************POST***********************************/
	public final static String postIndexGo_count_renci="post/index/go_count_renci";
}
