/*
 * Tests MainActivity under Robolectric. Before each test, a launcher activity is registered for
 * one fixed component. Each test then builds the activity and checks which activity it starts,
 * which ad calls it logs, and how it handles keys. The ad classes only write each call to the log
 * under the tags "AdNotify" and "Airpush", so the tests read ShadowLog to see those calls.
 */
package com.Pelrator.gamersroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Every test compares the started intent's component against this value. It is also the one
	 * removed to simulate the app being absent.
	 */
	private static final ComponentName LOCK_SCREEN =
			new ComponentName("com.jiubang.goscreenlock", "com.jiubang.goscreenlock.Home");

	@Before
	public void installLockScreenApp() {
		ShadowPackageManager packageManager =
				shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packageManager.addActivityIfNotPresent(LOCK_SCREEN);
		// A MAIN plus LAUNCHER filter lets a package-manager query for launchable activities
		// resolve this component.
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(LOCK_SCREEN, filter);
	}

	@Test
	public void openingStartsTheLockScreenApp() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Returns the first intent the activity started, or null when it started none.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LOCK_SCREEN, started.getComponent());
		assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
	}

	@Test
	public void openingWithoutTheLockScreenAppStillStartsTheAds() {
		// Undoes the registration from the setup method so that this test sees no lock-screen app.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(LOCK_SCREEN);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(ShadowLog.getLogsForTag("Airpush").isEmpty());
	}

	@Test
	public void openingMakesTheAdCallsInOrder() {
		Robolectric.buildActivity(MainActivity.class).setup();
		List<String> calls = new ArrayList<>();
		// ShadowLog keeps the logs in the order they were emitted, so filtering preserves the call
		// order.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("AdNotify") || item.tag.equals("Airpush")) {
				calls.add(item.tag + ": " + item.msg);
			}
		}
		// Equality on the full list fixes both which calls happen and their exact order.
		assertEquals(List.of(
				"AdNotify: startNotifications YOUR_ADNOTIFY_APP_ID",
				"AdNotify: stopNotifications YOUR_ADNOTIFY_APP_ID",
				"Airpush: startDialogAd",
				"Airpush: startPushNotification false",
				"Airpush: startIconAd"), calls);
	}

	@Test
	public void backLeavesAndOtherKeysDoNot() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		press(activity, KeyEvent.KEYCODE_MENU);
		assertFalse(activity.isFinishing());
		press(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Sends both the down and the up event, so the test holds whichever of the two the activity
	 * reacts to.
	 */
	private static void press(MainActivity activity, int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}
}
