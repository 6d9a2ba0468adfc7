// Stand-in for the publisher SDK's core: lifecycle, current activity, publish channel.
package com.drateno.sdk.game;

import android.app.Activity;
import android.content.Context;

import com.drateno.sdk.StandInSettings;

public class Drateno4GameBasic {

	private static final Drateno4GameBasic instance = new Drateno4GameBasic();

	private Activity currentActivity;

	public static Drateno4GameBasic getInstance() {
		return instance;
	}

	public void onPause(Activity activity) {
		System.out.println("------stand-in SDK onPause");
	}

	public void onResume(Activity activity) {
		System.out.println("------stand-in SDK onResume");
	}

	public String getPublishChannelName(Context context) {
		return StandInSettings.get("channel", "");
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}
}
