// Stand-in for Umeng's game analytics agent (an analytics service, not rebuilt): it sends nothing
// and only logs what it is asked.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {

	public static void init(Context context) {
		Log.i("UMGameAgent", "init " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i("UMGameAgent", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("UMGameAgent", "onPause " + context.getClass().getSimpleName());
	}
}
