// Stand-in for the activation-code dialog and redemption server: OK gives state 1 for a listed code, else 0; Cancel 2.
package com.drateno.sdk.game.activationcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.drateno.sdk.StandInSettings;

import java.util.Arrays;

public class Drateno4GameCommonMethod {

	public static void excuteCommonMethod(Activity activity, int type, Object extra, final Drateno4GameCommonMethodListener listener) {
		System.out.println("------stand-in SDK excuteCommonMethod type " + type);
		if (type != 1) {
			return;
		}
		final EditText code = new EditText(activity);
		new AlertDialog.Builder(activity)
				.setTitle("Code")
				.setView(code)
				.setPositiveButton("OK", (dialog, which) -> {
					String entered = code.getText().toString().trim();
					boolean listed = !entered.isEmpty() && Arrays.asList(StandInSettings.get("codes", "").split(",")).contains(entered);
					listener.callback("{\"state\":" + (listed ? 1 : 0) + "}");
				})
				.setNegativeButton("Cancel", (dialog, which) -> listener.callback("{\"state\":2}"))
				.show();
	}
}
