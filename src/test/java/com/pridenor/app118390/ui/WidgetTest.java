/*
 * Robolectric test that a created search widget gets a click handler opening
 * homescreen_widget_search_url.
 */
package com.pridenor.app118390.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.pridenor.app118390.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void tapOnTheWidgetOpensTheSearchUrl() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs MyWidgetProvider.onUpdate for the new id, which attaches the pending
        // intent.
        int widgetId = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout);

        widgets.getViewFor(widgetId).findViewById(R.id.search_box_image).performClick();
        // A click on the pending intent is recorded as a started activity rather than launching a
        // viewer.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app.getString(R.string.homescreen_widget_search_url), opened.getDataString());
    }
}
