/*
 * Checks the twelve play buttons of the Videos screen under News & Media. With only a browser
 * registered for https, each click must start a YouTube watch URL, and the v parameters of all
 * twelve must differ. Once a player for the vnd.youtube scheme is also registered, each click must
 * start a vnd.youtube ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK. That intent's query must
 * equal the web URL's query for the same button.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.peldera.tatahexa.Fragment.ActivityMain;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Play button ids in screen order; index i is reported as "button i+1" in the failure message
     * below.
     */
    private static final int[] PLAY = {R.id.play_first, R.id.play_second, R.id.play_third, R.id.play_fourth,
            R.id.play_fifth, R.id.play_six, R.id.play_seven, R.id.play_Eight, R.id.play_nine, R.id.play_ten,
            R.id.play_One_One, R.id.play_One_two};

    /**
     * Registers a made-up activity com.example.<name>.Main with a default-category VIEW filter for
     * the given scheme, so intents with that scheme resolve to an installed app in the shadow
     * package manager.
     */
    private static void handles(ShadowPackageManager packages, String name, String scheme) throws Exception {
        ComponentName app = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        packages.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(app, filter);
    }

    @Test
    public void playButtonsOpenTheVideoAppOrTheSameVideoOnTheWeb() throws Exception {
        ActivityMain activity = Screens.start();
        Screens.tap(activity, "News & Media");
        Screens.tap(activity, "Videos");
        View view = Screens.shown(activity).getView();
        // With checkActivities on, starting an intent that no registered activity resolves throws,
        // so each click can only succeed through an app added by handles().
        shadowOf(activity.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());

        handles(packages, "browser", "https");
        Uri[] web = new Uri[PLAY.length];
        Set<String> videos = new HashSet<>();
        for (int i = 0; i < PLAY.length; i++) {
            view.findViewById(PLAY[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by its own click.
            web[i] = shadowOf(activity).getNextStartedActivity().getData();
            assertEquals("https://www.youtube.com/watch", web[i].getScheme() + "://" + web[i].getHost() + web[i].getPath());
            videos.add(web[i].getQueryParameter("v"));
        }
        // The set drops duplicate ids, so a size equal to PLAY.length shows no two buttons share a
        // video.
        assertEquals(PLAY.length, videos.size());

        // The player filter is added on top of the browser one from the first pass, which stays
        // registered for the second loop.
        handles(packages, "player", "vnd.youtube");
        for (int i = 0; i < PLAY.length; i++) {
            view.findViewById(PLAY[i]).performClick();
            Intent app = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, app.getAction());
            assertEquals("vnd.youtube", app.getData().getScheme());
            // The flag bit is tested with a mask, so other flags set on the intent do not affect
            // the check.
            assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // both paths must open the same video of the same list
            assertEquals("button " + (i + 1), web[i].getEncodedQuery(), app.getData().getEncodedQuery());
        }
    }
}
