/*
 * Robolectric test of the five Discover detail pages. Each page has a scroll view with headings
 * and a row of dot images; walk opens the page from the menu, scrolls each heading into view in
 * turn and checks that only the dot at the same index shows dots_select while every other dot
 * shows dots.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ScrollView;

import com.peldera.tatahexa.Fragment.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverPagesTest {

    /**
     * headings and dots are paired by index, and page is both the menu label tapped and the prefix
     * of each failure message.
     */
    private static void walk(ActivityMain activity, String page, int[] headings, int[] dots) {
        Screens.tap(activity, page);
        View view = Screens.shown(activity).getView();
        ScrollView scroll = view.findViewById(R.id.comfort_scrollview);
        for (int i = 0; i < headings.length; i++) {
            Screens.scrollTo(scroll, view.findViewById(headings[i]));
            for (int k = 0; k < dots.length; k++) {
                assertEquals(page + ": heading " + (i + 1) + " in view, dot " + (k + 1),
                        k == i ? R.drawable.dots_select : R.drawable.dots, Screens.image(view.findViewById(dots[k])));
            }
        }
    }

    @Test
    public void scrollingToEachHeadingSelectsOnlyItsDot() {
        ActivityMain activity = Screens.start();
        // Tapping Discover once opens the sub-menu; each walk then taps one of its page entries.
        Screens.tap(activity, "Discover");
        walk(activity, "Impact Designs",
                new int[]{R.id.firstTV, R.id.secondTV, R.id.thirdTV, R.id.fourthTV, R.id.fifthTV, R.id.sixthTV,
                        R.id.seventhTV, R.id.eightTV, R.id.ninthTV, R.id.tenthTV, R.id.eleventhTV},
                new int[]{R.id.imageView17, R.id.imageView18, R.id.imageView19, R.id.imageView20, R.id.imageView21,
                        R.id.imageView22, R.id.imageView23, R.id.imageView24, R.id.imageView25, R.id.imageView26,
                        R.id.imageView27});
        // Some pages skip ids, so the arrays list exactly the headings and dots that page uses.
        // Here the sixth heading is seventhTV, paired with imageView23.
        walk(activity, "Absolute Comforts",
                new int[]{R.id.firstTV, R.id.secondTV, R.id.thirdTV, R.id.fourthTV, R.id.fifthTV, R.id.seventhTV,
                        R.id.eightTV, R.id.ninthTV, R.id.tenthTV},
                new int[]{R.id.imageView17, R.id.imageView18, R.id.imageView19, R.id.imageView20, R.id.imageView21,
                        R.id.imageView23, R.id.imageView24, R.id.imageView25, R.id.imageView26});
        walk(activity, "Dynamic Performance",
                new int[]{R.id.firstTV, R.id.secondTV, R.id.thirdTV, R.id.fourthTV},
                new int[]{R.id.imageView17, R.id.imageView18, R.id.imageView19, R.id.imageView20});
        walk(activity, "Next Gen Tech",
                new int[]{R.id.firstTV, R.id.secondTV, R.id.thirdTV, R.id.fourthTV, R.id.fifthTV, R.id.seventhTV},
                new int[]{R.id.imageView17, R.id.imageView18, R.id.imageView19, R.id.imageView20, R.id.imageView21,
                        R.id.imageView23});
        walk(activity, "Safety Suit",
                new int[]{R.id.firstTV, R.id.secondTV, R.id.thirdTV, R.id.fourthTV, R.id.fifthTV, R.id.sixthTV},
                new int[]{R.id.imageView17, R.id.imageView18, R.id.imageView19, R.id.imageView20, R.id.imageView21,
                        R.id.imageView22});
    }
}
