/*
 * Sends broadcasts shaped like the push service's messages to the game, checks the notification
 * 110 that follows, and runs ClickReceiver on its content intent to see the click reported and the
 * url viewed. Each test clears the static listener list before launching a fresh game.
 */
package com.elveria.xiaomiefood;

import static com.elveria.xiaomiefood.GameStart.log;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.abc.abc.ClickReceiver;
import com.abc.abc.ListenerManager;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private xiaomiefood game;

	@Before
	public void start() {
		// Activities of earlier tests stay registered in the static list.
		ListenerManager.notificationListener.clear();
		game = (xiaomiefood) GameStart.launch().get();
	}

	/** Sends what the push service broadcasts for one message; a null subtype sends no payload. */
	private void push(String taskid, String url, String subtype) {
		// The messageid is "m" plus the taskid, so taskid t1 gives mt1, the value the feedback
		// logs expect.
		Intent intent = new Intent("com.igexin.sdk.action.MESSAGE").putExtra("taskid", taskid).putExtra("messageid", "m" + taskid);
		if (subtype != null) {
			// url and subtype go into the JSON text unescaped, so they must hold no quote.
			String json = "{\"title\":\"Sale\",\"body\":\"Half price\",\"url\":\"" + url + "\",\"subtype\":\"" + subtype + "\"}";
			intent.putExtra("payload", json.getBytes(StandardCharsets.UTF_8));
		}
		game.sendBroadcast(intent);
		// Idling the main looper delivers the broadcast before the caller inspects notifications
		// or logs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Notification posted() {
		// The notification posted under id 110, or null while none is posted.
		return shadowOf(game.getSystemService(NotificationManager.class)).getNotification(110);
	}

	@Test
	public void pushIsPostedAndClickCarriesThatPush() {
		push("t1", "http://example.com/1", "news");
		Notification notification = posted();
		Intent click = shadowOf(notification.contentIntent).getSavedIntent();

		assertEquals("Sale", shadowOf(notification).getContentTitle());
		assertEquals("Half price", shadowOf(notification).getContentText());
		assertNotNull(game.getDrawable(notification.getSmallIcon().getResId()));
		assertEquals(ClickReceiver.class.getName(), click.getComponent().getClassName());
		assertEquals("http://example.com/1", click.getStringExtra("url"));
		// After the launch's initialize, delivery logs feedback 90002 with the push's ids, t1 and
		// mt1.
		assertEquals(asList("initialize com.elveria.xiaomiefood.egame", "sendFeedbackMessage t1 mt1 90002"), log("PushManager"));

		push("t2", "http://example.com/2", "news");
		// The id is again 110, so the second push replaces the first and the url now comes from
		// t2.
		assertEquals("http://example.com/2", shadowOf(posted().contentIntent).getSavedIntent().getStringExtra("url"));
	}

	@Test
	public void boxPushIsHiddenWithTheGameCenterAndBroadcastsWithoutPayloadAreIgnored() {
		PackageInfo gameCenter = new PackageInfo();
		gameCenter.packageName = "com.m4399.gamecenter";
		// With this package installed, a box push must post no notification.
		shadowOf(game.getPackageManager()).installPackage(gameCenter);

		push("t1", "http://example.com/1", "box");
		// A null subtype sends no payload, so PushDemoReceiver returns before any listener runs.
		push("t2", "http://example.com/2", null);
		assertNull(posted());
		// Only the launch's initialize is logged: neither ignored push sent feedback.
		assertEquals(1, log("PushManager").size());

		push("t3", "http://example.com/3", "news");
		// A news push still posts with the package installed, so the hiding depends on the box
		// subtype.
		assertNotNull(posted());
	}

	@Test
	public void clickOpensTheUrlAndReportsIt() {
		push("t1", "http://example.com/1", "news");
		Intent click = shadowOf(posted().contentIntent).getSavedIntent();
		// create() runs onCreate, where ClickReceiver reports the click, starts the viewer and
		// finishes.
		ClickReceiver receiver = Robolectric.buildActivity(ClickReceiver.class, click).create().get();
		Intent opened = shadowOf(receiver).getNextStartedActivity();

		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse("http://example.com/1"), opened.getData());
		assertTrue(log("PushManager").contains("sendFeedbackMessage t1 mt1 90003"));
		assertTrue(receiver.isFinishing());
	}
}
