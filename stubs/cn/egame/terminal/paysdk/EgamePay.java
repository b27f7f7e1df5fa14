// Stand-in for the egame pay SDK (a billing service, not rebuilt): it takes no money, so a payment
// answers unpaid; it logs what it is asked and shows a plain exit dialog.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	/** "unpaid"; only a test's own call sets "paid" or "cancelled". */
	public static String answer = "unpaid";

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity.getClass().getSimpleName());
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		if (answer.equals("paid")) {
			listener.paySuccess(params);
		} else if (answer.equals("cancelled")) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}

	public static void moreGame(Activity activity) {
		Log.i("EgamePay", "moreGame");
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.exit())
				.setNegativeButton("Cancel", (dialog, which) -> listener.cancel())
				.show();
	}
}
