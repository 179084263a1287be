/*
 * Opens each Specifications page from a fresh activity and checks its behaviour. Variants headers
 * act as an accordion with plus and minus icons. The Accessories hint shows on the first visit
 * only, and its icons scroll to and highlight their pack. The Downtown Download button asks for
 * storage permission, copies the brochure asset to external storage, and opens it in a PDF viewer
 * or shows a toast when none exists. Time-based steps use idleFor to move the paused main looper
 * clock.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import com.peldera.tatahexa.Fragment.ActivityMain;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpecificationsTest {

    private ActivityMain activity;

    /**
     * Starts a new activity on each call and saves it in the field that later taps and permission
     * checks use.
     */
    private View open(String label) {
        activity = Screens.start();
        Screens.tap(activity, "Specifications");
        Screens.tap(activity, label);
        return Screens.shown(activity).getView();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // ---------------- Variants ----------------

    private static final int[] HEADS = {R.id.variant_exterior_head, R.id.variant_interior_head,
            R.id.variant_infotainment_head, R.id.variant_nextgen_head, R.id.variant_cluster_head,
            R.id.variant_safety_head, R.id.variant_comfort_head};
    /**
     * HEADS, SECTIONS and ICONS are parallel arrays: index k names the same variant section in
     * each.
     */
    private static final int[] SECTIONS = {R.id.layout_variant_exterior, R.id.layout_variant_interior,
            R.id.layout_variant_infotainment, R.id.layout_variant_nextgen, R.id.layout_variant_cluster,
            R.id.layout_variant_safety, R.id.layout_variant_comfort};
    private static final int[] ICONS = {R.id.iv_variant_exterior, R.id.iv_variant_interior,
            R.id.iv_variant_infotainment, R.id.iv_variant_nextgen, R.id.iv_variant_cluster,
            R.id.iv_variant_safety, R.id.iv_variant_comfort};

    /**
     * open is the index expected to be expanded, or -1 for none. For example, open 2 expects
     * section 2 to be VISIBLE with ic_minus and the other six GONE with ic_plus.
     */
    private static void assertOpen(View view, int open, String step) {
        for (int k = 0; k < SECTIONS.length; k++) {
            assertEquals(step + ", section " + k, k == open ? View.VISIBLE : View.GONE,
                    view.findViewById(SECTIONS[k]).getVisibility());
            assertEquals(step + ", icon " + k, k == open ? R.drawable.ic_minus : R.drawable.ic_plus,
                    Screens.image(view.findViewById(ICONS[k])));
        }
    }

    @Test
    public void variantHeadersOpenOnlyTheirSectionAndCloseAllOnSecondTap() {
        View view = open("Variants");
        // The page opens with the exterior section expanded.
        assertOpen(view, 0, "opened");
        view.findViewById(HEADS[0]).performClick();
        assertOpen(view, -1, "exterior tapped");
        for (int s = 0; s < HEADS.length; s++) {
            view.findViewById(HEADS[s]).performClick();
            assertOpen(view, s, "header " + s + " tapped");
            view.findViewById(HEADS[s]).performClick();
            assertOpen(view, -1, "header " + s + " tapped again");
        }
        // Tapping header 5 while 2 is open closes 2, so only one section is open at a time.
        view.findViewById(HEADS[2]).performClick();
        view.findViewById(HEADS[5]).performClick();
        assertOpen(view, 5, "header 5 tapped while 2 open");
    }

    // ---------------- Accessories ----------------

    @Test
    public void accessoryHintShowsOnFirstVisitOnlyAndIsStoredAfterSixSeconds() {
        View view = open("Accessories");
        SharedPreferences prefs = activity.getSharedPreferences("user", 0);
        View hint = view.findViewById(R.id.ic_accesory_second_Txt);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("", prefs.getString("accessoryStatus", ""));
        idleFor(5000); // the screen's opening animation already took part of the 6 s
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("", prefs.getString("accessoryStatus", ""));
        // The extra second reaches the 6 s mark: the hint turns INVISIBLE and accessoryStatus is
        // stored as visited.
        idleFor(1000);
        assertEquals(View.INVISIBLE, hint.getVisibility());
        assertEquals("visited", prefs.getString("accessoryStatus", ""));

        // Leaving for Downtown and coming back gives a new page, which reads visited and hides the
        // hint at once.
        Screens.tap(activity, "Downtown");
        Screens.tap(activity, "Accessories");
        assertEquals(View.INVISIBLE, Screens.shown(activity).getView().findViewById(R.id.ic_accesory_second_Txt).getVisibility());
    }

    @Test
    public void accessoryIconsJumpToTheirPackAndHighlight() {
        View view = open("Accessories");
        ScrollView scroll = view.findViewById(R.id.comfort_scrollview);
        int[] icons = {R.id.ic_accesory_first, R.id.ic_accesory_second, R.id.ic_accesory_third};
        int[] titles = {R.id.title_luxepac, R.id.title_adventure_pack, R.id.title_comfort};
        // Each row pairs a pack's normal icon with its selected icon; column 1 is expected only
        // for the tapped pack.
        int[][] images = {{R.drawable.ic_accessory_first, R.drawable.ic_accessory_first_selected},
                {R.drawable.ic_accessory_second, R.drawable.ic_accessory_second_selected},
                {R.drawable.ic_accessory_third, R.drawable.ic_accessory_third_selected}};
        // The order 2, 0, 1 makes the jumps go down, back up, then down again, so scrolling both
        // ways is covered.
        for (int pack : new int[]{2, 0, 1}) {
            // The section is the title's parent; getLocalVisibleRect returns false while it lies
            // outside the scroll view's visible area.
            View section = (View) view.findViewById(titles[pack]).getParent();
            assertFalse("pack " + pack + " in view before", section.getLocalVisibleRect(new Rect()));
            view.findViewById(icons[pack]).performClick();
            // the jump is a smooth scroll: let it run, draw a frame, then report the scroll
            idleFor(1000);
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
            Screens.scrolled(scroll);
            assertTrue("pack " + pack + " in view", section.getLocalVisibleRect(new Rect()));
            for (int k = 0; k < 3; k++) {
                assertEquals("pack " + pack + ", icon " + k, images[k][k == pack ? 1 : 0],
                        Screens.image(view.findViewById(icons[k])));
            }
        }
    }

    // ---------------- Downtown ----------------

    private static File brochure() {
        // This is the path the page copies the brochure to, named after the bundled asset.
        return new File(Environment.getExternalStorageDirectory(), "Hexa_Downtown_Brochure.pdf");
    }

    @Test
    public void downloadWithoutPermissionAsksForStorage() {
        open("Downtown");
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(activity, "Download");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // No file is written before permission is given.
        assertFalse(brochure().exists());

        // a denial reaches the screen, which asks again
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void downloadWithPermissionCopiesTheBrochureAndOpensItOrSaysNoViewer() throws Exception {
        open("Downtown");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // checkActivities(true) makes startActivity fail when no activity can take the intent,
        // which leads to the No Pdf Viewer toast.
        shadowOf(activity.getApplication()).checkActivities(true);

        Screens.tap(activity, "Download");
        assertEquals("No Pdf Viewer", ShadowToast.getTextOfLatestToast());
        byte[] asset;
        try (InputStream in = activity.getAssets().open("Hexa_Downtown_Brochure.pdf")) {
            asset = in.readAllBytes();
        }
        // The copy matches the asset byte for byte even though no viewer opened it.
        assertArrayEquals(asset, Files.readAllBytes(brochure().toPath()));

        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registering an activity with a VIEW filter for application/pdf lets the second tap
        // resolve the intent and start that activity.
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.View");
        packages.addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        packages.addIntentFilterForActivity(viewer, pdf);
        Screens.tap(activity, "Download");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.fromFile(brochure()), view.getData());
    }
}
