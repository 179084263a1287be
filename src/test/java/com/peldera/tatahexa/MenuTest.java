/*
 * Walks the side menu from a fresh ActivityMain. It checks that each entry shows its fragment,
 * reports the expected screen name to the tracker, and toggles the logos. It also counts the
 * window's scroll listeners across page changes, and checks that a sub-menu closes on a second
 * tap. Entries inside Discover, Specifications and News & Media can be reached only after their
 * header is tapped, because Screens.tap skips views that are not shown.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.peldera.tatahexa.DiscoverHexaSection.AbsoluteComfortsFragment;
import com.peldera.tatahexa.DiscoverHexaSection.ColoursFragment;
import com.peldera.tatahexa.DiscoverHexaSection.DynamicPerformanceFragment;
import com.peldera.tatahexa.DiscoverHexaSection.ImpactDesignsFragment;
import com.peldera.tatahexa.DiscoverHexaSection.NextGenTechFragment;
import com.peldera.tatahexa.DiscoverHexaSection.SafetySuitFragment;
import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.Fragment.DiscoverHexa;
import com.peldera.tatahexa.Fragment.Feedback;
import com.peldera.tatahexa.Fragment.Home;
import com.peldera.tatahexa.Fragment.KnowMore;
import com.peldera.tatahexa.NewsMediaSection.MediaReviews;
import com.peldera.tatahexa.NewsMediaSection.VideoFragment;
import com.peldera.tatahexa.PriceSection.Price;
import com.peldera.tatahexa.SpecificationSection.Accessories;
import com.peldera.tatahexa.SpecificationSection.HexaDowntown;
import com.peldera.tatahexa.SpecificationSection.Variant;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private ActivityMain activity;

    /**
     * Taps the label, then requires the fragment in the container to be of the given class and to
     * have its view created. A null screenName skips the tracker check, as for Feedback.
     */
    private void open(String label, Class<?> screen, String screenName) {
        Screens.tap(activity, label);
        assertTrue(label, screen.isInstance(Screens.shown(activity)));
        assertNotNull(label, Screens.shown(activity).getView());
        if (screenName != null) {
            assertEquals(screenName, Screens.lastScreenName());
        }
    }

    @Test
    public void everyEntryShowsItsScreen() {
        activity = Screens.start();
        open("Know More", KnowMore.class, "Know More Screen");
        open("Discover", DiscoverHexa.class, "Discover Hexa Screen");
        open("Impact Designs", ImpactDesignsFragment.class, "Impact Design Screen");
        open("Absolute Comforts", AbsoluteComfortsFragment.class, "Absolute Comfort Screen");
        open("Dynamic Performance", DynamicPerformanceFragment.class, "Dynamic Performance Screen");
        open("Next Gen Tech", NextGenTechFragment.class, "New Gen Technology Screen");
        open("Safety Suit", SafetySuitFragment.class, "Safety Suit Screen");
        open("Colours", ColoursFragment.class, "Colour Screen");
        // While a Discover page is shown the tata_logo is GONE; the Home step at the end checks
        // that it is VISIBLE again.
        assertEquals(View.GONE, ActivityMain.tata_logo.getVisibility());

        Screens.tap(activity, "Specifications");
        open("Variants", Variant.class, "Variants Screen");
        // Advances the main looper clock by 10 ms, so tasks that the Variants page posted with a
        // short delay run before the progress bar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(View.GONE, ActivityMain.progressBarLayOut.getVisibility());
        open("Accessories", Accessories.class, "Absolute Comfort Screen");
        open("Downtown", HexaDowntown.class, "Hexa Downtown Screen");

        Screens.tap(activity, "News & Media");
        open("Videos", VideoFragment.class, "Video Screen");
        open("Media Reviews", MediaReviews.class, "Media Reviews Screen");
        open("Price", Price.class, "Price Screen");
        open("Feedback", Feedback.class, null);

        open("Home", Home.class, "Home Screen");
        assertEquals(View.VISIBLE, ActivityMain.tata_logo.getVisibility());
        assertEquals(View.VISIBLE, ActivityMain.tatahexa_logo.getVisibility());
        assertEquals(View.VISIBLE, ActivityMain.knowmore_logo.getVisibility());
    }

    private int windowScrollListeners() {
        // Reads the ViewTreeObserver's hidden listener list by reflection. The field is null until
        // some listener has been added, and that case counts as 0.
        Object listeners = ReflectionHelpers.getField(activity.getWindow().getDecorView().getViewTreeObserver(), "mOnScrollChangedListeners");
        return listeners == null ? 0 : ReflectionHelpers.<Integer>callInstanceMethod(listeners, "size");
    }

    /** A page's scroll listener sits on the window: leaving the page takes it off, so none pile up. */
    @Test
    public void leftPagesLeaveNoScrollListenerOnTheWindow() {
        activity = Screens.start();
        // In each row the first label is the menu header that opens the sub-menu; the rest are
        // pages that add a scroll listener.
        String[][] pages = {{"Discover", "Impact Designs", "Absolute Comforts", "Dynamic Performance", "Next Gen Tech", "Safety Suit"},
                {"Specifications", "Accessories", "Downtown"}, {"News & Media", "Videos"}};
        for (String[] menu : pages) {
            Screens.tap(activity, menu[0]);
            for (int k = 1; k < menu.length; k++) {
                Screens.tap(activity, menu[k]);
                // Exactly one listener must exist while the page is shown. For Videos, for
                // example, the count must be 1, then 0 once Price replaces the page.
                assertEquals(menu[k], 1, windowScrollListeners());
                open("Price", Price.class, null);
                assertEquals(menu[k] + " left", 0, windowScrollListeners());
            }
            // Tapping the header again closes its sub-menu before the next header is opened.
            Screens.tap(activity, menu[0]);
        }
    }

    @Test
    public void menuEntriesOpenAndCloseTheirSubMenus() {
        activity = Screens.start();
        View colours = activity.findViewById(R.id.menu_colours);
        Screens.tap(activity, "Discover");
        assertTrue(colours.isShown());
        Screens.tap(activity, "Discover");
        // A second tap on Discover hides its entries again and resets the DiscoverHexaMenusOpen
        // flag to 0.
        assertEquals(false, colours.isShown());
        assertEquals(0, com.peldera.tatahexa.Common.GlobalVariables.DiscoverHexaMenusOpen);
    }
}
