/*
 * Stand-in for the AdNotify ad network's SDK: it shows no ad and contacts nothing.
 * Each call only logs what the app asked for.
 */
package com.adnotify;

import android.content.Context;
import android.util.Log;

public class PushNotification {
	private static final String TAG = "AdNotify";
	private final String appId;

	public PushNotification(Context context, String appId) {
		this.appId = appId;
	}

	public void startNotifications() {
		Log.i(TAG, "startNotifications " + appId);
	}

	public void stopNotifications() {
		Log.i(TAG, "stopNotifications " + appId);
	}
}
