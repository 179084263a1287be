/*
 * Drives the terms-and-conditions screen under Robolectric. One test checks the page URL the
 * WebView loads, that a mailto link becomes an ACTION_SEND email to the customer-care address, and
 * that other links load inside the same WebView. The other test forces the active network to
 * DISCONNECTED before opening the screen and expects an "Internet Error" alert. Both reach the
 * WebView through openTerms.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.Fragment.TermsAndConditions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    /**
     * Taps the menu entry, asserts that TermsAndConditions is the shown fragment and returns its
     * WebView, so callers must already hold an activity started by Screens.start.
     */
    private static WebView openTerms(ActivityMain activity) {
        Screens.tap(activity, "Terms and conditions");
        assertTrue(Screens.shown(activity) instanceof TermsAndConditions);
        return Screens.shown(activity).getView().findViewById(R.id.webViewTermsAndConditions);
    }

    @Test
    public void termsLoadTheirPageAndMailtoLinksStartAnEmail() {
        ActivityMain activity = Screens.start();
        WebView web = openTerms(activity);
        assertEquals("http://carconfigurator.example/terms.html", shadowOf(web).getLastLoadedUrl());
        // On the default connected network no alert has been raised, which is what sets this case
        // apart from the offline test below.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // True means the client handled the URL itself, and the email intent it started is then
        // read from the activity's shadow queue.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:someone@example.com"));
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"customercare@company.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // any other link stays in the terms view
        assertTrue(client.shouldOverrideUrlLoading(web, "http://carconfigurator.example/more.html"));
        assertEquals("http://carconfigurator.example/more.html", shadowOf(web).getLastLoadedUrl());
        // getNextStartedActivity took the email intent off the queue above, so null here shows the
        // second link started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineTermsShowTheInternetError() {
        ActivityMain activity = Screens.start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The state is changed on the network info object the ConnectivityManager already hands
        // out, before openTerms, so the screen opens while the device reports no connection.
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        openTerms(activity);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet Error", shadowOf(dialog).getTitle().toString());
        assertEquals("Please Check the Internet Connectivity", shadowOf(dialog).getMessage().toString());
    }
}
