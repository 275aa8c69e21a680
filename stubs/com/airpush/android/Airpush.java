/*
 * Stand-in for the Airpush ad network's SDK: it shows no ad and contacts nothing.
 * Each call only logs what the app asked for.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private static final String TAG = "Airpush";

	public Airpush(Context context) {
	}

	public void startDialogAd() {
		Log.i(TAG, "startDialogAd");
	}

	public void startPushNotification(boolean test) {
		Log.i(TAG, "startPushNotification " + test);
	}

	public void startIconAd() {
		Log.i(TAG, "startIconAd");
	}
}
