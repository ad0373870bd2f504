/*
 * Keeps a static reference to the Application, set in onCreate, so code without a Context can
 * reach one; before onCreate it returns null.
 */
package com.zentefen;

import android.app.Application;

public class MyApplication extends Application {
	
	private static MyApplication instance;
	
	public static MyApplication getMyApplication(){
		return instance;
		
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance=this;
	}
}
