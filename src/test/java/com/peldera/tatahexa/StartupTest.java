/*
 * Checks that starting the main activity lands on the Home fragment with its terms link shown. It
 * also checks that all three static header logos are visible and that the last screen name
 * recorded through Screens is "Home Screen".
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.Fragment.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void startShowsHomeWithLogosAndTracksIt() {
        ActivityMain activity = Screens.start();

        assertTrue(Screens.shown(activity) instanceof Home);
        assertTrue(Screens.shown(activity).getView().findViewById(R.id.terms_condition_tv_home).isShown());
        // The logos are static fields of ActivityMain, so they are read from the class and not
        // from the shown fragment's view.
        assertEquals(View.VISIBLE, ActivityMain.tata_logo.getVisibility());
        assertEquals(View.VISIBLE, ActivityMain.tatahexa_logo.getVisibility());
        assertEquals(View.VISIBLE, ActivityMain.knowmore_logo.getVisibility());
        assertEquals("Home Screen", Screens.lastScreenName());
    }
}
