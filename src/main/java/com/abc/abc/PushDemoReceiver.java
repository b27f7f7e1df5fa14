package com.abc.abc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Receives the push service's broadcasts and hands each push message to the listeners. */
public class PushDemoReceiver extends BroadcastReceiver {

	/**
	 * Runs once per listener for each message. Keys missing from the payload arrive as empty
	 * strings, never null.
	 */
	public interface NotificationListener {
		void onNotificationReceive(String title, String body, String srcurl, String subtype, PushModel pushModel);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		byte[] payload = intent.getByteArrayExtra("payload");
		// The service sends other broadcasts too; only a message has a payload.
		if (payload == null) {
			return;
		}
		try {
			// A payload that is not a JSON object is only logged, and no listener hears of it.
			JSONObject message = new JSONObject(new String(payload, StandardCharsets.UTF_8));
			// One PushModel is shared by every listener of this message.
			PushModel pushModel = new PushModel(intent.getStringExtra("taskid"), intent.getStringExtra("messageid"));
			for (NotificationListener listener : ListenerManager.notificationListener) {
				listener.onNotificationReceive(message.optString("title"), message.optString("body"),
						message.optString("url"), message.optString("subtype"), pushModel);
			}
		} catch (JSONException e) {
			Log.e("PushDemoReceiver", "payload is not a JSON object", e);
		}
	}
}
