/*
 * Hosts every screen of the app in container_body and routes menu taps to them. onCreate sets the
 * default font, inflates the layout, stores the header views, progress bar and analytics tracker
 * in static fields, and registers itself as click listener for the logo and each menu entry.
 * onClick either builds a new fragment, which displayView swaps in with a slide animation, or, for
 * the three section headers, toggles a sub-menu whose open flag lives in GlobalVariables. Screens
 * read the static fields, which hold nothing until onCreate assigns them.
 */
package com.peldera.tatahexa.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.Tracker;
import com.peldera.tatahexa.Common.FontsOverride;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.DiscoverHexaSection.AbsoluteComfortsFragment;
import com.peldera.tatahexa.DiscoverHexaSection.ColoursFragment;
import com.peldera.tatahexa.DiscoverHexaSection.DynamicPerformanceFragment;
import com.peldera.tatahexa.DiscoverHexaSection.ImpactDesignsFragment;
import com.peldera.tatahexa.DiscoverHexaSection.NextGenTechFragment;
import com.peldera.tatahexa.DiscoverHexaSection.SafetySuitFragment;
import com.peldera.tatahexa.NewsMediaSection.MediaReviews;
import com.peldera.tatahexa.NewsMediaSection.VideoFragment;
import com.peldera.tatahexa.PriceSection.Price;
import com.peldera.tatahexa.R;
import com.peldera.tatahexa.SpecificationSection.Accessories;
import com.peldera.tatahexa.SpecificationSection.HexaDowntown;
import com.peldera.tatahexa.SpecificationSection.Variant;
import com.peldera.tatahexa.Utils.GCMTask;

/**
 * The one activity. Its header, progress bar and menu stay while the screens replace each other in
 * container_body. The screens reach the header views and the tracker through the static fields.
 */
public class ActivityMain extends Activity implements View.OnClickListener {
    /**
     * Each onCreate overwrites these with the newest activity's views, so screens reach the header
     * of the latest created activity without holding a reference to it.
     */
    public static LinearLayout Layout_AllMenus;
    public static ImageView tata_logo, tatahexa_logo, knowmore_logo;
    public static ProgressBar bar;
    public static View progressBarLayOut;
    public static Tracker mTracker;

    /**
     * Sub-menu containers that toggleMenus shows or hides.
     */
    private View layout_discover_menus, layout_specification_menus, layout_news_media_menus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the views of this layout are created after the MONOSPACE
        // replacement.
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/UFONTS.COM_DIN-1451-MITTELSCHRIFT-LT.TTF");
        setContentView(R.layout.activity_main);
        // The application must be a GoogleAnalyticsApplication, otherwise this cast throws
        // ClassCastException.
        mTracker = ((GoogleAnalyticsApplication) getApplication()).getDefaultTracker();

        Layout_AllMenus = (LinearLayout) findViewById(R.id.Layout_AllMenus);
        tata_logo = (ImageView) findViewById(R.id.tata_logo);
        tatahexa_logo = (ImageView) findViewById(R.id.tatahexa_logo);
        knowmore_logo = (ImageView) findViewById(R.id.knowmore_logo);
        bar = (ProgressBar) findViewById(R.id.bar);
        progressBarLayOut = findViewById(R.id.progressBarLayOut);
        layout_discover_menus = findViewById(R.id.layout_discover_menus);
        layout_specification_menus = findViewById(R.id.layout_specification_menus);
        layout_news_media_menus = findViewById(R.id.layout_news_media_menus);

        // Only ids in this array get the listener; an id handled in onClick but missing here never
        // reaches it.
        int[] entries = {R.id.knowmore_logo, R.id.menu_home, R.id.menu_discover, R.id.menu_impact_designs,
                R.id.menu_absolute_comforts, R.id.menu_dynamic_performance, R.id.menu_next_gen_tech,
                R.id.menu_safety_suit, R.id.menu_colours, R.id.menu_specifications, R.id.menu_variants,
                R.id.menu_accessories, R.id.menu_downtown, R.id.menu_news_media, R.id.menu_videos,
                R.id.menu_media_reviews, R.id.menu_price, R.id.menu_feedback};
        for (int entry : entries) {
            findViewById(entry).setOnClickListener(this);
        }

        // the push id is fetched once; Home and DiscoverHexa send it to the backend
        if (getSharedPreferences("user", Context.MODE_PRIVATE).getString("gcm_updated", "").equals("")) {
            // While the gcm_updated preference is empty or absent, the task runs again on every
            // creation of this activity.
            new GCMTask(this).execute();
        }

        // After a restore the fragment manager re-adds the screen that was shown, so Home is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            displayView(Home.newInstance());
        }
    }

    @Override
    public void onClick(View v) {
        // Each leaf entry builds a new fragment, so returning to a screen recreates it instead of
        // restoring its earlier state.
        switch (v.getId()) {
            case R.id.knowmore_logo:
                displayView(KnowMore.newInstance());
                break;
            case R.id.menu_home:
                // Home shows the three logos again, since screens such as MediaReviews hide them
                // in their onCreate.
                knowmore_logo.setVisibility(View.VISIBLE);
                tatahexa_logo.setVisibility(View.VISIBLE);
                tata_logo.setVisibility(View.VISIBLE);
                displayView(Home.newInstance());
                break;
            case R.id.menu_discover:
                // The screen changes only when the toggle opens the menu. Example: flag 0 gives 1,
                // the sub-menu becomes visible and DiscoverHexa is shown; flag 1 gives 0, the
                // sub-menu is hidden and the current screen stays.
                GlobalVariables.DiscoverHexaMenusOpen = toggleMenus(layout_discover_menus, GlobalVariables.DiscoverHexaMenusOpen);
                if (GlobalVariables.DiscoverHexaMenusOpen == 1) {
                    displayView(DiscoverHexa.newInstance());
                }
                break;
            case R.id.menu_impact_designs:
                displayView(ImpactDesignsFragment.newInstance());
                break;
            case R.id.menu_absolute_comforts:
                displayView(AbsoluteComfortsFragment.newInstance());
                break;
            case R.id.menu_dynamic_performance:
                displayView(DynamicPerformanceFragment.newInstance());
                break;
            case R.id.menu_next_gen_tech:
                displayView(NextGenTechFragment.newInstance());
                break;
            case R.id.menu_safety_suit:
                displayView(SafetySuitFragment.newInstance());
                break;
            case R.id.menu_colours:
                displayView(ColoursFragment.newInstance());
                break;
            case R.id.menu_specifications:
                // Specifications and News & Media only toggle their sub-menus; no screen is shown
                // for them.
                GlobalVariables.SpecificationMenusOpen = toggleMenus(layout_specification_menus, GlobalVariables.SpecificationMenusOpen);
                break;
            case R.id.menu_variants:
                // Variant hides the progress bar once it has resumed
                bar.setVisibility(View.VISIBLE);
                progressBarLayOut.setVisibility(View.VISIBLE);
                displayView(Variant.newInstance());
                break;
            case R.id.menu_accessories:
                displayView(Accessories.newInstance());
                break;
            case R.id.menu_downtown:
                displayView(HexaDowntown.newInstance());
                break;
            case R.id.menu_news_media:
                GlobalVariables.NewsMediaMenusOpen = toggleMenus(layout_news_media_menus, GlobalVariables.NewsMediaMenusOpen);
                break;
            case R.id.menu_videos:
                displayView(VideoFragment.newInstance());
                break;
            case R.id.menu_media_reviews:
                displayView(MediaReviews.newInstance());
                break;
            case R.id.menu_price:
                displayView(Price.newInstance());
                break;
            case R.id.menu_feedback:
                displayView(Feedback.newInstance());
                break;
        }
    }

    /** The screens ask for permissions through this activity; their answers go to the screen shown. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getFragmentManager().findFragmentById(R.id.container_body).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Opens the sub-menu when its flag is 0, closes it otherwise; returns the new flag. */
    private int toggleMenus(View menus, int open) {
        // Any flag other than 0 counts as open. Example: open 1 sets GONE, so the sub-menu takes
        // no space, and returns 0.
        menus.setVisibility(open == 0 ? View.VISIBLE : View.GONE);
        return open == 0 ? 1 : 0;
    }

    /**
     * Nothing is added to the back stack, so Back leaves the activity instead of returning to the
     * previous screen.
     */
    private void displayView(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Animations apply only to operations added after this call, so it has to come before
        // replace.
        fragmentTransaction.setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_left);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.container_body, fragment);
        // commit only schedules the swap; the new fragment's lifecycle callbacks run later on the
        // main thread, after displayView returns.
        fragmentTransaction.commit();
    }
}
