/*
 * Replaces a static Typeface field, named by the caller, with a font loaded from assets. Because
 * the field is set by reflection, every later read of that static field anywhere in the process
 * gets the new font. setDefaultFont loads the asset and hands it to replaceFont, which makes the
 * field accessible and overwrites it.
 */
package com.peldera.tatahexa.Common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public final class FontsOverride
{
    private static final String TAG = "FontsOverrideLogs";

    public static void setDefaultFont(Context context,
                                      String textfonts, String fontname) {
        try {
            final Typeface regular = Typeface.createFromAsset(context.getAssets(),
                    fontname);
            replaceFont(textfonts, regular);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * staticTypefaceFieldName must be the exact Java field name; for example, "MONOSPACE"
     * overwrites Typeface.MONOSPACE. The set call passes null as the target because a static field
     * has no instance.
     */
    protected static void replaceFont(String staticTypefaceFieldName,
                                      final Typeface newTypeface) {
        try {
            Log.i(TAG, "replaceFont ");
            final Field staticField = Typeface.class
                    .getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException e) {
            // A name that Typeface does not declare, or a field that cannot be written, is printed
            // and ignored, and the existing font stays in place.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
