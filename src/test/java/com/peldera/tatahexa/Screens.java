package com.peldera.tatahexa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.Fragment.ActivityMain;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user would: starts ActivityMain, taps views by their label, waits for background work. */
public final class Screens {

    private Screens() {
    }

    /** Starts the app as a new process would: the GlobalVariables flags back at 0. */
    public static ActivityMain start() {
        for (Field flag : GlobalVariables.class.getFields()) {
            try {
                flag.setInt(null, 0);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (AsyncTasks run on real threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Taps the shown view whose text or content description is the label (a menu entry, a button). */
    public static void tap(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        if (view == null) {
            throw new AssertionError("nothing labelled " + label);
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if ((view instanceof TextView && label.equalsIgnoreCase(((TextView) view).getText().toString()))
                || label.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects the spinner's item with that text, as a user picking it would. */
    public static void choose(View screen, int spinnerId, String item) {
        Spinner spinner = (Spinner) screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Scrolls so the target's top is the first visible line, then lets the listeners see the scroll. */
    public static void scrollTo(ScrollView scroll, View target) {
        Rect rect = new Rect();
        target.getDrawingRect(rect);
        scroll.offsetDescendantRectToMyCoords(target, rect);
        scroll.scrollTo(0, rect.top);
        scrolled(scroll);
    }

    /** What the window does on the frame after a scroll: calls the OnScrollChangedListeners. */
    public static void scrolled(View view) {
        ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    public static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    public static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container_body);
    }

    /** The texts a person sees in the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text of the latest toast: the app's own toast layout (R.id.text) or a plain one; null before any. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.text) != null) {
            return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static String lastScreenName() {
        return ActivityMain.mTracker.hits.get(ActivityMain.mTracker.hits.size() - 1).get("&cd");
    }
}
