/*
 * Checks the push path. Starting the app with no stored id registers with GoogleCloudMessaging and
 * saves the id under gcm_updated. A RECEIVE broadcast is handed by the receiver to
 * GcmIntentService, which holds a wake lock until it finishes and posts a notification that opens
 * ActivityMain. Deleted and send-error events post nothing, and on API 21 the notification carries
 * the newgcm small icon.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.peldera.tatahexa.Common.Constants;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.Utils.GcmIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void startWithoutIdStoresThePushServiceId() throws Exception {
        SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);
        Screens.start();
        Screens.waitFor(() -> user.contains("gcm_updated"));
        // The saved id must equal what register returns for the same sender key.
        assertEquals(GoogleCloudMessaging.getInstance(app).register(Constants.X_GCM_KEY), user.getString("gcm_updated", ""));
    }

    /** Delivers a push as the push service would, and runs the service the receiver hands it to. */
    private Intent push(String messageType) {
        // The extras mirror a push payload; title and description become the notification's title
        // and text.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "New colour").putExtra("description", "Now in bronze");
        // Without message_type the push counts as a plain message.
        if (messageType != null) {
            push.putExtra("message_type", messageType);
        }
        app.sendBroadcast(push);
        Screens.idle();
        Intent handedOn = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), handedOn.getComponent().getClassName());
        // The wake lock is held once the receiver hands the intent on, and it is released only
        // after the service handles the intent.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The service is built and run by hand because the started-service intent is only
        // recorded, not executed.
        Robolectric.buildIntentService(GcmIntentService.class, handedOn).handleIntent();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        return handedOn;
    }

    @Test
    public void messageEndsInANotificationThatOpensTheApp() {
        push(null);
        Notification shown = shadowOf(notifications).getNotification(GcmIntentService.NOTIFICATION_ID);
        assertEquals("New colour", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Now in bronze", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActivityMain.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void notificationHasItsSmallIconOnApi21() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "New colour");
        IntentServiceController<GcmIntentService> service = Robolectric.buildIntentService(GcmIntentService.class, push);
        // Setting the private currentapiVersion field to 21 takes the service's API 21 branch
        // without changing the emulated SDK.
        ReflectionHelpers.setField(service.get(), "currentapiVersion", 21);
        service.handleIntent();
        Notification shown = shadowOf(notifications).getNotification(GcmIntentService.NOTIFICATION_ID);
        assertEquals(R.drawable.newgcm, shown.getSmallIcon().getResId());
    }

    @Test
    public void deletedAndSendErrorEventsPostNoNotification() {
        push("deleted_messages");
        push("send_error");
        // Neither event type reaches the notification manager, so no notification exists under
        // NOTIFICATION_ID.
        assertNull(shadowOf(notifications).getNotification(GcmIntentService.NOTIFICATION_ID));
    }
}
