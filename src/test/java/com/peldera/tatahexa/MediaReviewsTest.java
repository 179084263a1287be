/*
 * Opens the Media Reviews list through the side menu and checks it three ways. Each row matches
 * the media_review_titles resource, with an upper-cased title and an outlet icon. A Read More tap
 * loads that row's link from media_review_links into the web view screen. The same tap with no
 * active network shows an Internet Error dialog and leaves the list on screen. openList stores the
 * started activity in the field, so each test calls it first.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldera.tatahexa.Adapter.MediaReviewAdapter;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.Model.MediaReviewsModel;
import com.peldera.tatahexa.NewsMediaSection.MediaReviewWebView;
import com.peldera.tatahexa.NewsMediaSection.MediaReviews;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaReviewsTest {

    private ActivityMain activity;

    /**
     * News & Media is tapped before Media Reviews because Screens.tap finds only shown views, and
     * the sub-menu entry stays hidden until its parent opens.
     */
    private ListView openList() {
        activity = Screens.start();
        Screens.tap(activity, "News & Media");
        Screens.tap(activity, "Media Reviews");
        return (ListView) Screens.shown(activity).getView().findViewById(R.id.list_media_reviews);
    }

    @Test
    public void listShowsARowPerReviewWithItsOutletIcon() {
        ListView list = openList();
        String[] titles = activity.getResources().getStringArray(R.array.media_review_titles);
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i].toUpperCase(), ((TextView) row.findViewById(R.id.txt_title_media_reviews)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.id_img_icons);
            assertEquals(titles[i], View.VISIBLE, icon.getVisibility());
            // A non-zero resource id proves the icon drawable was set from a resource rather than
            // left empty.
            assertTrue(titles[i], shadowOf(icon.getDrawable()).getCreatedFromResId() != 0);
        }
        // Row 0 must carry the ic_team_bhp icon, which ties the first title to that outlet.
        assertEquals(R.drawable.ic_team_bhp, shadowOf(((ImageView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.id_img_icons)).getDrawable()).getCreatedFromResId());

        // An adapter built directly with an outlet name outside the resource list still renders a
        // row, but its icon is INVISIBLE rather than GONE.
        MediaReviewAdapter unknown = new MediaReviewAdapter(new ArrayList<>(Arrays.asList(
                new MediaReviewsModel("Local Gazette", "Review", "https://gazette.example"))), activity);
        assertEquals(View.INVISIBLE, unknown.getView(0, null, list).findViewById(R.id.id_img_icons).getVisibility());
    }

    @Test
    public void readMoreOpensTheReviewPage() {
        ListView list = openList();
        // getChildAt works here because setup() laid the list out. Index 1 is the second review,
        // so the expected link is media_review_links[1].
        list.getChildAt(1).findViewById(R.id.txt_read_more).performClick();
        Screens.idle();

        assertTrue(Screens.shown(activity) instanceof MediaReviewWebView);
        WebView page = (WebView) Screens.shown(activity).getView().findViewById(R.id.webViewMediaReview);
        assertEquals(activity.getResources().getStringArray(R.array.media_review_links)[1], shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void readMoreOfflineShowsTheInternetErrorAndKeepsTheList() {
        ListView list = openList();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a null active network makes the app see no connection before the tap.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.getChildAt(0).findViewById(R.id.txt_read_more).performClick();
        Screens.idle();

        assertEquals("Internet Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(Screens.shown(activity) instanceof MediaReviews);
    }
}
