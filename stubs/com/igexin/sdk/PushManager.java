// Stand-in for the Getui push SDK's PushManager (a push service, not rebuilt): it keeps no
// connection and only logs each call's values.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		Log.i("PushManager", "initialize " + context.getPackageName());
	}

	public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		Log.i("PushManager", "sendFeedbackMessage " + taskid + " " + messageid + " " + actionid);
		return true;
	}
}
