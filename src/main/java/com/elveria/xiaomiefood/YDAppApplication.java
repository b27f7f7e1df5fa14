/*
 * Application subclass that adds no startup work beyond the framework's own onCreate.
 */
package com.elveria.xiaomiefood;

import android.app.Application;

public class YDAppApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
