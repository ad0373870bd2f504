/*
 * A fixed debug switch. isDebug always returns true, which selects the debug host and the debug
 * logs and toasts.
 */
package com.zentefen.config;

public class Config {

	private final static boolean DEBUG = true;
	
	public final static boolean isDebug() {
		return DEBUG;
	}
}
