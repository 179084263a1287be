/*
 * Builds the media review list from three string arrays and shows it through MediaReviewAdapter.
 * onCreate hides the three header logos and switches the shared menu background before the view
 * exists, onResume reports the screen to analytics, and onCreateView joins the arrays by index
 * into MediaReviewsModel rows.
 */
package com.peldera.tatahexa.NewsMediaSection;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Adapter.MediaReviewAdapter;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.Model.MediaReviewsModel;
import com.peldera.tatahexa.R;

import java.util.ArrayList;

/**
 * Lists the media reviews shipped in res/values; "read more" on a row opens MediaReviewWebView.
 */
public class MediaReviews extends Fragment {
    private View parentView;
    private ListView listMediaReviews;

    public static MediaReviews newInstance() {
        MediaReviews fragment = new MediaReviews();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The logos stay hidden after leaving this screen until something shows them again, as the
        // Home menu entry does.
        ActivityMain.knowmore_logo.setVisibility(View.INVISIBLE);
        ActivityMain.tatahexa_logo.setVisibility(View.INVISIBLE);
        ActivityMain.tata_logo.setVisibility(View.INVISIBLE);
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen sends another screen view hit.
        ActivityMain.mTracker.setScreenName("Media Reviews Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_media_reviews, container, false);
        String[] titles = getResources().getStringArray(R.array.media_review_titles);
        String[] descriptions = getResources().getStringArray(R.array.media_review_descriptions);
        String[] links = getResources().getStringArray(R.array.media_review_links);
        ArrayList<MediaReviewsModel> mediaReviewList = new ArrayList<>();
        // The titles array sets the row count, so the description and link arrays need at least as
        // many entries. Example: three titles give three rows built from indices 0 to 2 of each
        // array.
        for (int i = 0; i < titles.length; i++) {
            mediaReviewList.add(new MediaReviewsModel(titles[i], descriptions[i], links[i]));
        }
        listMediaReviews = (ListView) parentView.findViewById(R.id.list_media_reviews);
        listMediaReviews.setAdapter(new MediaReviewAdapter(mediaReviewList, getActivity()));
        return parentView;
    }
}
