/*
 * Checks skizgfmainActivity under Robolectric only through what gets printed. Each test sends
 * System.out into a buffer and writes a properties file whose path goes in the standins.settings
 * system property. That file sets the publish channel, the online.<key> switches and the
 * redeemable codes, and the SDK classes read it again on every call. Assertions pick out the
 * "------Unity GameState." lines or other printed markers, so helpers reset the buffer after setup
 * to keep lifecycle output out of the comparison.
 */
package com.welrivel.wdj.SkiSafari;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class skizgfmainActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;

	@Before
	public void captureOutput() {
		// Autoflush is on, so every println reaches the buffer before the next assertion reads it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(console);
		// The settings file lives in a TemporaryFolder that JUnit deletes after the test, so a
		// leftover property would point later code at a missing file.
		System.clearProperty("standins.settings");
	}

	/** Points the stand-ins at these settings. */
	private void settings(String... lines) throws IOException {
		// A new file for every call, so a test can switch settings midway without editing an
		// earlier file.
		File file = folder.newFile();
		Files.write(file.toPath(), asList(lines));
		System.setProperty("standins.settings", file.getPath());
		out.reset();
	}

	/** What Unity received since the last reset. */
	private List<String> unity() {
		List<String> messages = new ArrayList<>();
		for (String line : out.toString().split("\n")) {
			if (line.startsWith("------Unity GameState.")) {
				// The prefix is 22 characters, so "------Unity GameState.getTime0(a)" yields
				// "getTime0(a)"; lines for other objects, such as Launcher, are left out.
				messages.add(line.substring(22));
			}
		}
		return messages;
	}

	private skizgfmainActivity start() {
		// setup() runs the whole launch lifecycle through resume, and the reset that follows drops
		// the messages it printed.
		skizgfmainActivity activity = Robolectric.buildActivity(skizgfmainActivity.class).setup().get();
		out.reset();
		return activity;
	}

	@Test
	public void onCreateReportsSwitchesAndTimes() throws IOException {
		settings("channel=ads4399", "online.ActivateCode_ads4399=on", "online.Exit_jptj_4399_2.2.1=on",
				"online.homepage_pushInterval_2.2.1=a", "online.shop_pushInterval_2.2.1=b", "online.death_pushInterval_2.2.1=c",
				"online.homepage_push_2.2.1=d", "online.shop_push_2.2.1=e", "online.death_push_2.2.1=f");
		// Only onCreate runs here, so the ten expected messages are exactly what creation sends,
		// in this order.
		Robolectric.buildActivity(skizgfmainActivity.class).create();
		assertEquals(asList("getHasDuihuanma(true)", "getHasKT(false)", "getHasDuoku(false)", "getTime0(a)", "getTime1(b)",
				"getTime2(c)", "getTime3(d)", "getTime4(e)", "getTime5(f)", "getHasexitjptj(true)"), unity());

		settings("channel=ads4399");
		Robolectric.buildActivity(skizgfmainActivity.class).create();
		// With no online keys set, every switch reads as an empty value, so the tenth message
		// reports false.
		assertEquals("getHasexitjptj(false)", unity().get(9));

		settings("channel=wandoujia", "online.Exit_jptj_4399_2.2.1=on");
		Robolectric.buildActivity(skizgfmainActivity.class).create();
		// The ninth message, getTime5, carries an empty value because this file sets no death_push
		// key.
		assertEquals("getTime5()", unity().get(8));
	}

	@Test
	public void lifecycleSetsPushTagsOnlyOnQihu360() throws IOException {
		settings("channel=qihu360");
		// The pause comes after setup, so both the resume-time tag call and the pause marker land
		// in the buffer.
		Robolectric.buildActivity(skizgfmainActivity.class).setup().pause();
		assertTrue(out.toString().contains("setTagsAndAlias tags=[体育, 跑酷, 休闲, 竞速, 搞笑] alias=明星游戏\n"));
		assertTrue(out.toString().contains("SDK onPause"));

		settings("channel=wandoujia");
		Robolectric.buildActivity(skizgfmainActivity.class).setup();
		assertTrue(out.toString().contains("SDK onResume"));
		assertFalse(out.toString().contains("setTagsAndAlias"));
	}

	@Test
	public void getPublishChannelNameTellsLauncher() throws IOException {
		settings("channel=qihu360");
		start().getPublishChannelName();
		assertTrue(out.toString().contains("Unity Launcher.setPublishChannelName(qihu360)\n"));
	}

	/** Answers the code dialog with this code, or Cancel for null. */
	private void redeem(skizgfmainActivity activity, String code) {
		out.reset();
		// The activity is expected to open the code dialog, which getLatestAlertDialog then
		// returns as the most recent one.
		activity.clickDuihuanMaButton();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (code != null) {
			((EditText) shadowOf(dialog).getView()).setText(code);
		}
		// A null code presses Cancel; any other code, even an empty one, is typed in first and
		// then confirmed with OK.
		dialog.getButton(code == null ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
		// The button handler posts its result, so the toast and the Unity message only appear
		// after the looper is drained.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void clickDuihuanMaButtonRedeemsCodes() throws IOException {
		settings("channel=wandoujia", "online.ActivateCode_wandoujia=off");
		start().clickDuihuanMaButton();
		// With the switch off, no dialog may be shown at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		settings("channel=wandoujia", "online.ActivateCode_wandoujia=on", "codes=GOOD1,GOOD2");
		skizgfmainActivity activity = start();
		redeem(activity, "GOOD2");
		assertEquals(asList("successRes(seccess)"), unity());
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		// An unlisted code and an empty entry both come back as state 0, and each must leave Unity
		// without a message.
		for (String code : new String[] {"BAD", ""}) {
			redeem(activity, code);
			assertEquals("兑换失败", ShadowToast.getTextOfLatestToast());
			assertEquals(code, asList(), unity());
		}
		redeem(activity, null);
		assertEquals("兑换取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wdjAdInitSendsSwitchAndInterval() throws IOException {
		// Each row holds a channel, the switch value and then the exact messages expected; the
		// last row expects no interval message.
		String[][] cases = {{"wandoujia", "on", "setWdjIsOpen(true)", "setWdjTimeInterver(45)"},
				{"wandoujia", "off", "setWdjIsOpen(false)", "setWdjTimeInterver(45)"}, {"qihu360", "on", "setWdjIsOpen(false)"}};
		for (String[] c : cases) {
			settings("channel=" + c[0], "online.AdsTime_wandoujia_2.2.1=" + c[1], "online.AdsTime_interval_wandoujia_2.2.1=45");
			start().wdjAdInit();
			// The assertion message joins channel and switch, so a failure names a case such as
			// "wandoujiaon".
			assertEquals(c[0] + c[1], asList(c).subList(2, c.length), unity());
		}
	}

	@Test
	public void wdjuploadScoreUploadsThenShowsTheBoard() throws IOException {
		settings("channel=wandoujia");
		skizgfmainActivity activity = start();
		activity.wdjuploadScore("1500");
		// The two markers must sit on adjacent lines, so the upload prints before the board is
		// shown and nothing prints in between.
		assertTrue(out.toString().contains("uploadScores 1500\n------stand-in leaderboard showRankBoard"));
		out.reset();
		// A non-numeric score must throw before anything is uploaded.
		assertThrows(NumberFormatException.class, () -> activity.wdjuploadScore("abc"));
		assertFalse(out.toString().contains("uploadScores"));
	}

	@Test
	public void adsMoreGamesAndExits() throws IOException {
		settings("channel=ads4399");
		skizgfmainActivity activity = start();
		activity.wdjAdShow();
		activity.AdShow4399();
		activity.moreGame4399();
		// (?s) lets .* run across line breaks, so this checks only that the three markers appear
		// in this order.
		assertTrue(out.toString().matches("(?s).*in ad showAd.*in ad ads4399Interstitial.*in showMoreGame4399.*"));
		assertFalse(activity.isFinishing());
		activity.exitGame4399();
		assertTrue(activity.isFinishing());

		// A fresh activity is needed because the previous one is already finishing.
		activity = start();
		activity.duokuExit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void activationRewardNeedsLocalFlagAndOnlineSwitchOn() throws IOException {
		skizgfmainActivity activity = start();
		// local is the very object ConfigUtil caches, so setting keys on it changes what the
		// activity reads.
		Properties local = ConfigUtil.getInstance().getBasicConfigProperties();
		// the last case puts the local flag back
		String[][] cases = {{"true", "off", ""}, {"true", "ON", ""}, {"true", null, ""}, {"false", "on", ""},
				{null, "on", ""}, {"true", "on", "true"}};
		for (String[] c : cases) {
			local.remove("hasActivationCode");
			if (c[0] != null) {
				local.setProperty("hasActivationCode", c[0]);
			}
			// A null switch writes an empty line, so the online key is absent and reads as an
			// empty value.
			settings("channel=wandoujia", c[1] == null ? "" : "online.ActivateCode_wandoujia=" + c[1]);
			// Only a local "true" together with an online value of exactly "on" counts, so "ON"
			// must give false.
			assertEquals(c[0] + c[1], Boolean.parseBoolean(c[2]), activity.isShowActivationReward());
		}
	}
}
