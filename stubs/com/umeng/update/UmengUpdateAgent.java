// Stand-in for Umeng's update agent (an update service, not rebuilt): it asks no server and reports
// that there is no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "update " + context.getPackageName() + ": no update");
	}
}
