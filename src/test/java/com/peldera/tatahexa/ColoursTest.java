/*
 * Robolectric test of the Colours screen's five colour states. It opens the screen through the
 * Discover menu, then after every tap checks the car image, the one visible caption and all five
 * swatch backgrounds, with the current state's swatch in its selected drawable and the rest plain.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.peldera.tatahexa.Fragment.ActivityMain;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColoursTest {

    // the five states in arrow order: car image, caption, swatch, its plain and selected backgrounds
    private static final int[] CAR = {R.drawable.bronze_colour, R.drawable.color_arizonablue, R.drawable.color_sky_gray,
            R.drawable.color_tungstensilver, R.drawable.color_pearlwhite};
    private static final String[] CAPTION = {"Bronze", "Blue", "Gray", "Silver", "White"};
    private static final int[] SWATCH = {R.id.six_colorIV, R.id.first_colorIV, R.id.fifth_colorIV, R.id.second_colorIV,
            R.id.third_colorIV};
    private static final int[] PLAIN = {R.drawable.urbanbronze, R.drawable.arizonablue, R.drawable.skygray,
            R.drawable.tungstensilver, R.drawable.pearlwhite};
    private static final int[] SELECTED = {R.drawable.ub_selected, R.drawable.arizonablue_selected,
            R.drawable.skygray_selected, R.drawable.tungstensilver_selected, R.drawable.pearlwhite_selected};

    private View view;

    private void tap(int id) {
        view.findViewById(id).performClick();
    }

    /**
     * Every swatch is compared, so a selected background left on a previous colour also fails;
     * step names the tap in the failure message.
     */
    private void assertState(int state, String step) {
        assertEquals(step, CAR[state], Screens.image(view.findViewById(R.id.carImageView)));
        assertEquals(step, Collections.singletonList(CAPTION[state]), Screens.visibleTexts(view));
        for (int k = 0; k < SWATCH.length; k++) {
            assertEquals(step + ", swatch " + CAPTION[k], k == state ? SELECTED[k] : PLAIN[k],
                    shadowOf(view.findViewById(SWATCH[k]).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void arrowsStepAndWrapAndSwatchesJumpToTheirColour() {
        ActivityMain activity = Screens.start();
        Screens.tap(activity, "Discover");
        Screens.tap(activity, "Colours");
        view = Screens.shown(activity).getView();
        assertState(0, "opened");
        // Five right taps from state 0 visit 1, 2, 3, 4 and wrap back to 0, since 5 % 5 is 0.
        for (int step = 1; step <= 5; step++) {
            tap(R.id.rightarrow);
            assertState(step % 5, "right arrow " + step);
        }
        for (int step = 1; step <= 5; step++) {
            tap(R.id.leftarrow);
            // Left taps run 4, 3, 2, 1, 0: step 1 gives (5 - 1) % 5 = 4 and step 5 gives 0.
            assertState((5 - step) % 5, "left arrow " + step);
        }
        // Each swatch jumps straight to its state and the next right arrow continues from there;
        // for example, swatch White (4) and then the right arrow gives Bronze (0).
        for (int state = 0; state < 5; state++) {
            tap(SWATCH[state]);
            assertState(state, "swatch " + CAPTION[state]);
            tap(R.id.rightarrow);
            assertState((state + 1) % 5, "right arrow after swatch " + CAPTION[state]);
        }
    }
}
