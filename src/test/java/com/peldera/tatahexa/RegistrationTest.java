/*
 * Checks how a stored push id is sent to the backend. It is sent once per process. Its reply shows
 * as a toast even after the user has moved to another screen. Nothing is posted when no id is
 * stored.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.Fragment.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
        BackendServer.clear();
    }

    @Test
    public void storedIdIsRegisteredOnce() throws Exception {
        // commit is used rather than apply so the id is written before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("gcm_updated", "device-42").commit();
        ActivityMain activity = Screens.start();
        Screens.waitFor(() -> "Device registered".equals(Screens.toastText()));
        assertEquals("android", BackendServer.registrations.get("device-42"));
        assertEquals(1, GlobalVariables.GCM_ID_SENT_TO_SERVER);

        Screens.tap(activity, "Home");
        Screens.tap(activity, "Discover");
        // The sleep gives any repeated registration on a real thread time to reach the backend
        // before the requests are counted.
        Thread.sleep(200);
        Screens.idle();
        assertEquals(1, BackendServer.requests.size());
    }

    @Test
    public void replyAfterTheScreenIsLeftStillShowsItsMessage() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("gcm_updated", "device-42").commit();
        // PausedExecutorService holds the AsyncTask until runAll, so the request runs only after
        // two menu taps have left the first screen.
        PausedExecutorService pushTasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(pushTasks);
        ActivityMain activity = Screens.start();
        Screens.tap(activity, "Discover");
        Screens.tap(activity, "Know More");
        pushTasks.runAll();
        Screens.waitFor(() -> "Device already registered".equals(Screens.toastText()));
        // The flag is set even though the reply arrived after the user navigated away.
        assertEquals(1, GlobalVariables.GCM_ID_SENT_TO_SERVER);
    }

    @Test
    public void noStoredIdPostsNothing() throws Exception {
        PausedExecutorService pushTasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(pushTasks);
        Screens.start();
        pushTasks.runAll();
        Thread.sleep(200);
        Screens.idle();
        assertTrue(BackendServer.requests.isEmpty());
    }
}
