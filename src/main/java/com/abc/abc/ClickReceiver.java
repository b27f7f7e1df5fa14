package com.abc.abc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.igexin.sdk.PushManager;

/** Opened by a push notification's click: reports the click and opens the push's url. */
public class ClickReceiver extends Activity {

	/**
	 * Feedback must use the extras the notification's click intent carries; PushTest expects "t1
	 * mt1 90003" here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		PushManager.getInstance().sendFeedbackMessage(this, intent.getStringExtra("getTaskid"), intent.getStringExtra("getMessageid"), 90003);//点击
		String url = intent.getStringExtra("url");
		// An absent or empty url only reports the click.
		if (url != null && url.length() > 0) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		// Finishes whether or not a url opened, since this activity shows nothing itself.
		finish();
	}
}
