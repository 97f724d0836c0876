/*
 * Robolectric tests that drive the manifest's GCM receiver with the two c2dm broadcasts and check
 * that GCMIntentService posts the message or stores the registration state.
 */
package com.pridenor.app118390.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.pridenor.app118390.R;
import com.pridenor.app118390.app.GlobalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GCMTest {

    private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    /**
     * Each test gets a fresh application from the runner, so this field initializer sees the
     * current one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Broadcasts as Google's service does, and handles what GCMReceiver hands to the service. */
    private void deliver(Intent push) {
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records started services, so the intent is taken from that record.
        Intent handed = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), handed.getComponent().getClassName());
        // onHandleIntent is protected but reachable from this package. Calling it directly runs
        // the handling on the test thread before the assertions.
        Robolectric.buildService(GCMIntentService.class, handed).create().get().onHandleIntent(handed);
    }

    @Test
    public void receivedMessageIsShown() {
        deliver(new Intent(RECEIVE).putExtra("message", "A new post"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by NewPostNotificationID, the id the service always uses for messages.
        Notification notification = shadowOf(nm).getNotification(GlobalData.NewPostNotificationID);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals("A new post", shadowOf(notification).getContentText());
    }

    @Test
    public void registrationKeepsTheIdAndUnregisteringClearsTheFlag() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A registration_id extra selects the first branch of handleRegistration.
        deliver(new Intent(REGISTRATION).putExtra("registration_id", "reg-42"));
        assertEquals("reg-42", prefs.getString(GlobalData.C2DM_REGISTRATION_ID_PREF, null));
        assertTrue(prefs.getBoolean(GlobalData.isRegisteredPref, false));

        // Any non-null value of "unregistered" works. Without a registration_id, this selects the
        // clearing branch.
        deliver(new Intent(REGISTRATION).putExtra("unregistered", app.getPackageName()));
        // A default of true makes the assertion fail if the flag were removed instead of set to
        // false.
        assertFalse(prefs.getBoolean(GlobalData.isRegisteredPref, true));
    }
}
