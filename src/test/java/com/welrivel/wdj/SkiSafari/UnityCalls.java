/*
 * Replays calls named in the calls system property: Robolectric creates, starts and resumes the
 * activity, then each whitespace-separated entry is invoked by reflection, and the main looper is
 * drained before the next one.
 */
package com.welrivel.wdj.SkiSafari;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the activity as Android starts it, then Unity's calls from -Dcalls ("name" or "name:argument"). */
@RunWith(RobolectricTestRunner.class)
public class UnityCalls {

	@Test
	public void run() throws Exception {
		skizgfmainActivity activity = Robolectric.buildActivity(skizgfmainActivity.class).setup().get();
		for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
			if (call.isEmpty()) {
				continue;
			}
			System.out.println("------Unity calls " + call);
			// Splitting at the first colon only lets the argument itself hold colons, so "a:b:c"
			// calls a("b:c").
			String[] nameAndArgument = call.split(":", 2);
			if (nameAndArgument.length == 2) {
				// getMethod finds public methods only, so an unknown name throws
				// NoSuchMethodException and fails the run; so does a signature that is not
				// (String) when an argument is given, or not () when none is.
				activity.getClass().getMethod(nameAndArgument[0], String.class).invoke(activity, nameAndArgument[1]);
			} else {
				activity.getClass().getMethod(call).invoke(activity);
			}
			// Runs whatever the call posted to the main thread, such as dialogs or toasts, before
			// the next call starts.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
