/*
 * Launches the game the way the launcher would and checks what start-up leaves: the application
 * class, the engine view as content, one listener entry for the activity, and each service's
 * logged calls in order.
 */
package com.elveria.xiaomiefood;

import static com.elveria.xiaomiefood.GameStart.log;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.abc.abc.ListenerManager;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void startShowsTheEngineViewAndReportsTheSession() {
		ActivityController<? extends android.app.Activity> controller = GameStart.launch();
		xiaomiefood game = (xiaomiefood) controller.get();

		assertTrue(game.getApplication() instanceof YDAppApplication);
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Counted with frequency, not just contains: registering the same activity twice would
		// make PushDemoReceiver hand it each push twice.
		assertEquals(1, Collections.frequency(ListenerManager.notificationListener, game));
		assertEquals(asList("initialize com.elveria.xiaomiefood.egame"), log("PushManager"));
		assertEquals(asList("updateOnlineConfig com.elveria.xiaomiefood.egame"), log("MobclickAgent"));
		// Only the count is checked, so the wording of the update message can change freely.
		assertEquals(1, log("UmengUpdateAgent").size());
		assertEquals(asList("init xiaomiefood"), log("EgamePay"));
		// setup() has already created, started and resumed the activity, so onResume is logged
		// before any pause.
		assertEquals(asList("init xiaomiefood", "onResume xiaomiefood"), log("UMGameAgent"));

		controller.pause();
		// pause() appends onPause after the resume, oldest first.
		assertEquals(asList("init xiaomiefood", "onResume xiaomiefood", "onPause xiaomiefood"), log("UMGameAgent"));
	}
}
