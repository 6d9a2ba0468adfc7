// Stand-in for the push, ad, more-games, exit and leaderboard services: each prints what it was asked.
package com.drateno.attach.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Set;

public class Drateno4AttachUtils {

	public static void setTagsAndAlias(Context context, Set<String> tags, String alias) {
		System.out.println("------stand-in push setTagsAndAlias tags=" + tags + " alias=" + alias);
	}

	public static void showAd(Activity activity) {
		System.out.println("------stand-in ad showAd");
	}

	public static void ads4399Interstitial(Activity activity) {
		System.out.println("------stand-in ad ads4399Interstitial");
	}

	public static void showMoreGame4399(Activity activity) {
		System.out.println("------stand-in showMoreGame4399");
	}

	public static void exitGame4399(Activity activity) {
		System.out.println("------stand-in exitGame4399");
		activity.finish();
	}

	public static void uploadScores(Activity activity, int score) {
		System.out.println("------stand-in leaderboard uploadScores " + score);
	}

	public static void showRankBoard(Activity activity) {
		System.out.println("------stand-in leaderboard showRankBoard");
	}
}
