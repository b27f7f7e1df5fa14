package com.elveria.xiaomiefood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, with Robolectric as the Android host: what the launcher does. Android makes the
 * manifest's application, then the launch activity of the package is created, started and resumed.
 * Not a test (mvn test leaves it out); the README's start command runs it. The tests start the game
 * through launch().
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() {
		// Sends log output to the console, so a command-line run shows the game's own logging.
		ShadowLog.stream = System.out;
		Activity game = launch().get();
		System.out.println(game.getApplicationInfo().loadLabel(game.getPackageManager()) + " ("
				+ game.getApplication().getClass().getName() + ") runs " + game.getClass().getName() + ", showing "
				+ ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
	}

	/**
	 * Returns the controller rather than the activity, so tests can drive later steps such as
	 * pause().
	 */
	static ActivityController<? extends Activity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		// With no launcher activity in the manifest this is null, and the next line throws
		// NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			// setup() creates, starts and resumes. A class that is not on the classpath becomes
			// IllegalStateException.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The messages logged under a tag, oldest first. */
	static List<String> log(String tag) {
		// Holds only what the current test has logged under that tag.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
