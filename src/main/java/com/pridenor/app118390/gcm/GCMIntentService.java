/*
 * Takes over the intents that a receiver forwards with the c2dm actions and reacts by action on
 * the service's worker thread. A registration result is written to the default SharedPreferences.
 * A received message is posted as a notification that opens MainActivity. Intents with any other
 * action are dropped without effect.
 */
package com.pridenor.app118390.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pridenor.app118390.R;
import com.pridenor.app118390.app.GlobalData;
import com.pridenor.app118390.ui.MainActivity;

/**
 * Handles the intents that GCMReceiver hands on: registration results and received messages.
 */
public class GCMIntentService extends IntentService {

	/**
	 * Serves as the worker thread name given to IntentService and as the log tag.
	 */
	private static final String TAG = "GCMIntentService";

	/**
	 * The system creates services through a no-argument constructor, so this one must stay public
	 * and take no parameters.
	 */
	public GCMIntentService(){
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			handleRegistration(intent);
		}
		else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			// A push without a "message" extra passes null, and the notification then shows only
			// the title.
			showMessage(intent.getStringExtra("message"));
		}
	}

	private void handleRegistration(Intent intent){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		String registrationId = intent.getStringExtra("registration_id");
		// A registration_id wins over an "unregistered" extra when both are present. An intent
		// with neither logs "Registration failed: null".
		if (registrationId != null) {
			editor.putString(GlobalData.C2DM_REGISTRATION_ID_PREF, registrationId);
			editor.putBoolean(GlobalData.isRegisteredPref, true);
		}
		else if (intent.getStringExtra("unregistered") != null) {
			editor.putBoolean(GlobalData.isRegisteredPref, false);
		}
		else {
			Log.e(TAG, "Registration failed: " + intent.getStringExtra("error"));
		}
		// Runs on every branch, so after a failure it commits an empty edit and leaves the stored
		// id and flag as they were.
		editor.commit();
	}

	private void showMessage(String message){
		Intent launchIntent = new Intent(this, MainActivity.class);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.push_notification_icon_24x24)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(PendingIntent.getActivity(this, 0, launchIntent, 0))
				.setAutoCancel(true)
				.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(GlobalData.NewPostNotificationID, notification);
	}
}
