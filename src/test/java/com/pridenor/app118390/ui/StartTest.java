/*
 * Robolectric tests of app start-up: the App class wires GlobalData, WebHelper and ACRA, the
 * launcher opens MainActivity and loads web_url, and MainActivity hides the soft keyboard when it
 * finishes or is destroyed.
 */
package com.pridenor.app118390.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.pridenor.app118390.R;
import com.pridenor.app118390.app.GlobalData;
import com.pridenor.app118390.webutils.WebHelper;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ActivityController<MainActivity> openLauncher(Application app) {
        // Resolving through the package manager checks the manifest's launcher entry instead of
        // naming the activity directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so onCreate's loadUrl has already happened.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    @Test
    public void appStartsItsHelpersAndTheLauncherLoadsTheWebUrl() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Made by the first App of this sandbox, whichever test ran first.
        assertTrue(GlobalData.getInstance().getContext() instanceof App);
        // Both helpers must hold the very same context object, not just two App instances.
        assertSame(GlobalData.getInstance().getContext(), WebHelper.getInstance().getContext());
        // Fails only if ACRA was never initialized by the application.
        assertNotNull(ACRA.getErrorReporter());

        WebView webView = openLauncher(app).get().findViewById(R.id.webView1);
        // The shadow records the URL without loading it.
        assertEquals(app.getString(R.string.web_url), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void keyboardShownIsHiddenWhenTheScreenFinishesOrIsDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> launcher = openLauncher(app);
        MainActivity activity = launcher.get();
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE));
        EditText query = new EditText(activity);
        // An EditText is added so there is a focusable view to show the keyboard for.
        activity.addContentView(query, new ViewGroup.LayoutParams(100, 50));
        assertTrue(query.requestFocus());

        activity.showKeyboard(query);
        assertTrue(imm.isSoftInputVisible());
        activity.finish();
        // Finishing alone must hide it, without waiting for destroy.
        assertFalse(imm.isSoftInputVisible());

        // The keyboard is shown again, so the destroy path is checked separately from finish.
        activity.showKeyboard(query);
        launcher.destroy();
        assertFalse(imm.isSoftInputVisible());
    }
}
