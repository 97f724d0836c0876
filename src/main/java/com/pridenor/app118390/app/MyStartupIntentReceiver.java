/*
 * When a broadcast it is registered for arrives, asks ShortcutsCreator to generate the search
 * notification and then logs the call.
 */
package com.pridenor.app118390.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pridenor.app118390.utils.ShortcutsCreator;

public class MyStartupIntentReceiver extends BroadcastReceiver {

	private static final String TAG = "MyStartupIntentReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		ShortcutsCreator.getInstance().generateSearchNotification(context);
		Log.d(TAG, "MyStartupIntentReceiver called");
	}
}
