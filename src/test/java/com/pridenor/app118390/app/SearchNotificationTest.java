/*
 * Robolectric tests of when a boot broadcast makes the app post the search notification, driven by
 * the shared JSON file that SearchNotificationPrefs reads and writes and by the widget's enabled
 * state and the program preferences.
 */
package com.pridenor.app118390.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.pridenor.app118390.R;
import com.pridenor.app118390.persistance.SearchNotificationPrefs;
import com.pridenor.app118390.ui.MyWidgetProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SearchNotificationTest {

    private Application app;
    private File shared;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Singletons outlive a test in Robolectric: use the file and context that the app holds.
        Field file = SearchNotificationPrefs.class.getDeclaredField("WizitempFile");
        file.setAccessible(true);
        // The field is static, so get(null) reads it without an instance.
        shared = (File) file.get(null);
        // Removing the file makes the first boot of each test start from the no-file case.
        shared.delete();
        programPrefs().edit().clear().commit();
    }

    private SharedPreferences programPrefs() {
        // Reads through GlobalData's context, which may be an App from an earlier test rather than
        // this test's application.
        return GlobalData.getInstance().getContext().getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);
    }

    /**
     * Idling the main looper delivers the broadcast to the boot receivers. The notification is
     * then looked up by id, giving null when none was posted.
     */
    private Notification boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(GlobalData.SearchNotificationID);
    }

    private String sharedFile() throws Exception {
        return new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8);
    }

    private void writeSharedFile(String json) throws Exception {
        Files.write(shared.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void sharedFileDecidesWhichAppShowsTheNotification() throws Exception {
        // No shared file yet: this app takes charge.
        Notification notification = boot();
        assertEquals(app.getString(R.string.search_the_web), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.notification_widget_shortcut_search_url),
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        // Taking charge writes this package's name into the shared file.
        assertTrue(sharedFile().contains("\"AppInCharge\":\"com.pridenor.app118390\""));

        // Another installed app with a launcher and its enabled settings activity is in charge.
        String other = "com.pridenor.other";
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName otherLauncher = new ComponentName(other, other + ".ui.MainActivity");
        // Registers the other package's launcher activity and settings activity in the shadow
        // package manager, so it counts as installed.
        packages.addActivityIfNotPresent(otherLauncher);
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(otherLauncher, launcherFilter);
        packages.addActivityIfNotPresent(new ComponentName(other, other + ".ui.NotificationSettingsUpdateActivity"));
        String otherInCharge = "{\"Installed\":true,\"ShouldShow\":true,\"AppInCharge\":\"" + other + "\",\"Version\":1}";
        writeSharedFile(otherInCharge);
        // With another installed app in charge, no notification is posted.
        assertNull(boot());
        // Comparing the whole string shows the file was left exactly as written.
        assertEquals(otherInCharge, sharedFile());

        // The app in charge is gone: this app takes charge again.
        writeSharedFile(otherInCharge.replace(other, "com.pridenor.gone"));
        assertNotNull(boot());
        assertTrue(sharedFile().contains("\"AppInCharge\":\"com.pridenor.app118390\""));

        // An empty file gets the defaults back.
        writeSharedFile("");
        // An empty file gives no JSON to parse, yet this app still shows the notification and
        // rewrites the file.
        assertNotNull(boot());
        assertTrue(sharedFile().contains("\"AppInCharge\":\"com.pridenor.app118390\""));
    }

    @Test
    public void noNotificationWhenTheWidgetIsOffOrDeclined() {
        ComponentName widget = new ComponentName(app, MyWidgetProvider.class);
        // A disabled widget alone is enough to suppress the notification, even with the file
        // absent.
        app.getPackageManager().setComponentEnabledSetting(widget,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        assertNull(boot());

        app.getPackageManager().setComponentEnabledSetting(widget,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // With the widget enabled again, a declined widget still suppresses it.
        programPrefs().edit().putBoolean(GlobalData.widgetAcceptedPref, false).commit();
        assertNull(boot());
    }
}
