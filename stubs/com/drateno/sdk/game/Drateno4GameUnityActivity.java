// Stand-in for the publisher SDK's Unity activity: makes itself the current activity.
package com.drateno.sdk.game;

import android.app.Activity;
import android.os.Bundle;

public class Drateno4GameUnityActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Drateno4GameBasic.getInstance().setCurrentActivity(this);
	}
}
