/*
 * Static helpers shared across screens: toasts, typefaces loaded from bundled font assets, a small
 * map of location keys, and one app-wide progress dialog held in a static field. showDialog,
 * dismissDialog and isDialogShowing all act on that same field, so only one progress dialog is
 * tracked at a time.
 */
package com.peldera.tatahexa.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class CommonMethods
{
    /**
     * The single tracked dialog. A showDialog call is ignored while it is showing, and a dismissed
     * dialog stays referenced until the next showDialog replaces it.
     */
    private static ProgressDialog mDialog;

    public static void DisplayToastLengthLong(Context context,String msg)
    {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void DisplayToastLengthShort(Context context,String msg)
    {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void setTextViewFont(Context ctx, TextView tx) {

        // A missing or unreadable font asset is caught, and the view keeps its current typeface.
        try {

            String bFont = "fonts/" + "UFONTS.COM_DIN-1451-MITTELSCHRIFT-LT.TTF";

            Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                    bFont);
            tx.setTypeface(tf);
        } catch (Exception exp) {
            exp.toString();
        }

    }

    public static void setTextViewFontBold(Context ctx, TextView tx) {

        try {

            String bFont = "fonts/" + "OPTIEDGARBOLD-EXTENDED.OTF";

            Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                    bFont);
            tx.setTypeface(tf);
        } catch (Exception exp) {
            exp.toString();
        }

    }


    /**
     * The map does not depend on the preferences passed in. It always maps "state" to "state" and
     * "city" to "city", because the constant keys hold those same strings.
     */
    public static HashMap<String, String> getCommonParam(SharedPreferences sPref){
        HashMap<String, String> map = new HashMap<>();

        map.put(Constants.StateName, "state");
        map.put(Constants.CityName, "city");

        return map;
    }

    public static void showDialog(Context context, String title, String message, boolean cancel){
        if(mDialog == null || !mDialog.isShowing()){
            mDialog = new ProgressDialog(context);
            // Title and message are set only when the title has non-blank text, so showDialog(ctx,
            // "", "Loading", false) shows a dialog with no message.
            if(title != null && title.trim().length() > 0){
                mDialog.setTitle(title);
                mDialog.setMessage(message);
            }
            mDialog.setCancelable(cancel);
            mDialog.show();
        }
    }

    public static void dismissDialog(){
        // Any exception from dismissing is swallowed, so the call returns normally whether there
        // is no dialog or a stale one.
        try{
            if(mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        }catch (Exception e){ }
    }

    public static boolean isDialogShowing(){
        try{
            if (mDialog != null && mDialog.isShowing()) return true;
        }catch (Exception e){}
        return false;
    }

}
