/*
 * Displays a terms page in a WebView and keeps link taps inside it. onCreateView shows a warning
 * dialog when there is no connection but loads the page anyway. MyBrowser sends mailto links to an
 * email app with a fixed recipient and loads every other link in the same WebView. The fragment's
 * onResume and onPause are passed on to the WebView, which onCreateView sets up first.
 */
package com.peldera.tatahexa.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.R;
import com.peldera.tatahexa.Utils.UtilSettings;

public class TermsAndConditions extends Fragment {
    //--------Controls Defination-------------------
    private View parentView;
    private ActivityMain parentActivity;
    private WebView WebViewTandC;
    private String url = "http://carconfigurator.example/terms.html";

    public static TermsAndConditions newInstance() {
        TermsAndConditions fragment = new TermsAndConditions();
        return fragment;
    }

    public interface OnFragmentInteractionListener {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        // Resets the shared HomeTVopen value to 0 each time this fragment is created.
        GlobalVariables.HomeTVopen = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebViewTandC is assigned in onCreateView, which runs before onResume, so it is already
        // set here.
        WebViewTandC.onResume();

        ActivityMain.mTracker.setScreenName("Terms & Conditions Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_termsandconditions,container,false);
        parentActivity = (ActivityMain) getActivity();
        //----------Checking the internet connection-----------
        if (!UtilSettings.isConnectingToInternet(getActivity())) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle("Internet Error");
            alertDialog.setMessage("Please Check the Internet Connectivity");
            alertDialog.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialog.show();
        }
        //-------Intializing controls
        WebViewTandC = (WebView)parentView.findViewById(R.id.webViewTermsAndConditions);
        // With no WebViewClient set, WebView would pass link taps to another app; MyBrowser
        // handles them instead.
        WebViewTandC.setWebViewClient(new MyBrowser());
        WebViewTandC.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so the loaded page's scripts can run.
        WebViewTandC.getSettings().setJavaScriptEnabled(true);
        WebViewTandC.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebViewTandC.loadUrl(url);
        return parentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The address in the mailto link is not read; the intent always carries the fixed
            // recipient, and returning true marks the link as handled.
            if (url.startsWith("mailto:")) {

                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("application/octet-stream");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"customercare@company.example"});
                startActivity(emailIntent);
                return true;
            } else {
                // Other links load in this same WebView, and returning true keeps the WebView from
                // also loading the URL itself.
                view.loadUrl(url);
                return true;
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing while the fragment is not in the foreground, matching
        // the call in onResume.
        WebViewTandC.onPause();

    }

}
