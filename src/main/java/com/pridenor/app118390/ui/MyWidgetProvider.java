/*
 * Widget provider that, on each update, makes a tap on every instance open
 * homescreen_widget_search_url in a viewing app.
 */
package com.pridenor.app118390.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.pridenor.app118390.R;

/**
 * The home-screen search widget: a tap opens the search URL in the browser.
 */
public class MyWidgetProvider extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Intent searchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.homescreen_widget_search_url)));
		// Built once and shared by every widget id, since the URL does not depend on the widget.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, searchIntent, 0);
		for (int appWidgetId : appWidgetIds) {
			// A fresh RemoteViews per id replaces the whole layout of that widget on each update.
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
			views.setOnClickPendingIntent(R.id.search_box_image, pendingIntent);
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}
}
