/*
 * Returns the installed app's versionCode from the PackageManager, or 0 if the package's own name
 * isn't found.
 */
package com.zentefen.utils;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

public class AppUtil {

	/**
	 * 得到应用的versionCode（AndroidManifest.xml中的android:versionCode）
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			return 0;
		}
	}
}
