/*
 * Keeps the ongoing search notification in step with SearchNotificationPrefs, posting it when this
 * app should show it and cancelling it otherwise. The same fixed SearchNotificationID is used for
 * both, so repeated calls replace or remove one notification.
 */
package com.pridenor.app118390.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pridenor.app118390.R;
import com.pridenor.app118390.app.GlobalData;
import com.pridenor.app118390.persistance.SearchNotificationPrefs;

public class ShortcutsCreator {
	private static ShortcutsCreator mInstance = null;

	/**
	 * The lazy creation is unsynchronized. The class holds no fields besides the instance, so an
	 * extra instance would behave the same.
	 */
	public static ShortcutsCreator getInstance(){
		if (mInstance == null){
			mInstance = new ShortcutsCreator();
		}
		return mInstance;
	}

	/**
	 * Posts the ongoing search notification when SearchNotificationPrefs says this app shows it,
	 * and removes it otherwise.
	 */
	public void generateSearchNotification(Context context){
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (!SearchNotificationPrefs.getInstance().shouldShowNotification()){
			// Cancelling an id that is not showing does nothing, so this path can run on every
			// call.
			notificationManager.cancel(GlobalData.SearchNotificationID);
			return;
		}
		Intent searchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.notification_widget_shortcut_search_url)));
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_notify_search)
				.setContentTitle(context.getString(R.string.search_the_web))
				.setContentIntent(PendingIntent.getActivity(context, 0, searchIntent, 0))
				.setOngoing(true)
				.build();
		notificationManager.notify(GlobalData.SearchNotificationID, notification);
	}
}
