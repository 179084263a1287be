/*
 * Displays one review web page inside the app. It must be created with arguments holding the
 * "weblink" address, which onCreateView loads after enabling JavaScript.
 */
package com.peldera.tatahexa.NewsMediaSection;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peldera.tatahexa.R;

/**
 * Shows the review page whose address MediaReviewAdapter passes under "weblink".
 */
public class MediaReviewWebView extends Fragment {
    private View parentView;
    private WebView webViewMediaReview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_media_review_webview, container, false);
        webViewMediaReview = (WebView) parentView.findViewById(R.id.webViewMediaReview);
        // With a WebViewClient set, links tapped on the page load in this WebView rather than in a
        // separate browser app.
        webViewMediaReview.setWebViewClient(new WebViewClient());
        webViewMediaReview.getSettings().setJavaScriptEnabled(true);
        webViewMediaReview.loadUrl(getArguments().getString("weblink"));
        return parentView;
    }
}
