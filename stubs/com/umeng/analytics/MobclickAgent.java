// Stand-in for Umeng's MobclickAgent (an analytics service, not rebuilt): it fetches no online
// config and only logs the call.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void updateOnlineConfig(Context context) {
		Log.i("MobclickAgent", "updateOnlineConfig " + context.getPackageName());
	}
}
