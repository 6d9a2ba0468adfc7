// Stand-in for the Duoku exit: finishes the activity.
package com.drateno.attach.utils;

import android.app.Activity;

public class Drateno4AttachDuoKuUtil {

	public static void exitGame(Activity activity) {
		System.out.println("------stand-in Duoku exitGame");
		activity.finish();
	}
}
