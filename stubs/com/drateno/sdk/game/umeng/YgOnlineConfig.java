// Stand-in for the online-config server: online.<key> from the stand-ins' settings, "" when missing.
package com.drateno.sdk.game.umeng;

import android.app.Activity;

import com.drateno.sdk.StandInSettings;

public class YgOnlineConfig {

	private static final YgOnlineConfig instance = new YgOnlineConfig();

	public static YgOnlineConfig getInstance() {
		return instance;
	}

	public String getOnlineConfigInfo(Activity activity, String key) {
		return StandInSettings.get("online." + key, "");
	}
}
