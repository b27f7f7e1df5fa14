/*
 * Checks how the game's static billing, message, more-games and exit calls reach the pay SDK and
 * report back to the engine log. Purchase outcomes follow EgamePay.answer, which tests set between
 * calls, and each test first launches the game.
 */
package com.elveria.xiaomiefood;

import static com.elveria.xiaomiefood.GameStart.log;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@Before
	public void start() {
		GameStart.launch();
	}

	@After
	public void unpaid() {
		// answer is static and outlives a test, so resetting it keeps a paid or cancelled answer
		// from leaking into the next test.
		EgamePay.answer = "unpaid";
	}

	@Test
	public void purchaseTellsTheEngineItsOutcome() {
		// The same index three times covers the unpaid default, then paid, then cancelled.
		xiaomiefood.sendGameBilling(3);
		EgamePay.answer = "paid";
		xiaomiefood.sendGameBilling(3);
		EgamePay.answer = "cancelled";
		xiaomiefood.sendGameBilling(3);

		// Entry 0 is the init logged at launch, so entry 1 is the first pay call.
		assertEquals("pay {toolsAlias=TOOL4}", log("EgamePay").get(1));
		// A cancel reaches the engine as a failure, just like an unpaid answer.
		assertEquals(asList("billingfailed 3", "billingsuccess 3", "billingfailed 3"), log("cocos2dcpp"));
	}

	@Test
	public void purchasesFromTheGlThreadEachReportTheirOwnIndex() throws InterruptedException {
		Thread gl = new Thread(() -> {
			xiaomiefood.sendGameBilling(1);
			xiaomiefood.sendGameBilling(2);
		});
		gl.start();
		gl.join();
		// Runs what the calls posted to the main looper before the log is read.
		shadowOf(Looper.getMainLooper()).idle();

		// Each outcome carries its own index, 1 then 2, not the index of the later call.
		assertEquals(asList("billingfailed 1", "billingfailed 2"), log("cocos2dcpp"));
	}

	@Test
	public void gameMessageIsToasted() throws InterruptedException {
		Thread gl = new Thread(() -> xiaomiefood.instance.showGameDailog("Gold +100"));
		gl.start();
		gl.join();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Gold +100", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesOpensEgamesPage() {
		xiaomiefood.showMoreGames();

		assertTrue(log("EgamePay").contains("moreGame"));
	}

	@Test
	public void exitDialogCancelKeepsTheGameRunning() {
		xiaomiefood.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// Clicking Cancel runs the listener's cancel, and idling runs any work it posted.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		assertFalse(xiaomiefood.instance.isFinishing());
	}
}
