/*
 * Robolectric tests of the Know More lead form. Before each test the backend is started and
 * cleared and the form is opened by tapping Know More. The tests check a successful lead post and
 * its JSON fields, the message for each kind of invalid input with nothing sent, and that tapping
 * the missed-call title starts a dial intent.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.Fragment.KnowMore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class KnowMoreTest {

    private ActivityMain activity;
    private View form;

    @Before
    public void openForm() throws Exception {
        BackendServer.start();
        BackendServer.clear();
        activity = Screens.start();
        Screens.tap(activity, "Know More");
        form = Screens.shown(activity).getView();
    }

    /**
     * city is a spinner position; position 0 gets Please Select City, so the valid cases use 1 or
     * 2.
     */
    private void fill(String name, String email, String number, int city) {
        ((EditText) form.findViewById(R.id.fullname_edtfield)).setText(name);
        ((EditText) form.findViewById(R.id.emailAddress_edtfield)).setText(email);
        ((EditText) form.findViewById(R.id.contactnumber_edtfield)).setText(number);
        ((Spinner) form.findViewById(R.id.spinner_city)).setSelection(city);
        Screens.idle();
    }

    private String submit() {
        Screens.tap(activity, "Submit");
        return Screens.toastText();
    }

    @Test
    public void validLeadReachesTheCrmAndGivesAFreshForm() throws Exception {
        fill("Asha Rao", "asha.rao@Mail-2.example.co.in", "9876543210", 2);
        // Agreeing to the terms is required before anything is sent; the loan box ticked here
        // arrives as loan_required Y, while the untouched exchange option arrives as N.
        form.findViewById(R.id.iv_iAgree).performClick();
        form.findViewById(R.id.iv_needCarLoan).performClick();
        KnowMore before = (KnowMore) Screens.shown(activity);
        Screens.tap(activity, "Submit");
        Screens.waitFor(() -> "Lead data pushed into CRM".equals(Screens.toastText()));

        JSONObject lead = BackendServer.leads.get(0);
        assertEquals("Asha Rao", lead.getString("name"));
        assertEquals("asha.rao@Mail-2.example.co.in", lead.getString("email"));
        assertEquals("9876543210", lead.getString("mobile"));
        // Spinner position 2 arrives as this city name.
        assertEquals("Delhi", lead.getString("city"));
        assertEquals("Y", lead.getString("loan_required"));
        assertEquals("N", lead.getString("Looking_for_car_exchange"));
        // page_source is not entered in the form, yet it arrives with this value.
        assertEquals("Android Mobile", lead.getString("page_source"));
        assertTrue(Screens.shown(activity) instanceof KnowMore);
        assertNotSame(before, Screens.shown(activity));
        // The new form starts with an empty name field, which shows the fields were reset.
        assertEquals("", ((EditText) Screens.shown(activity).getView().findViewById(R.id.fullname_edtfield)).getText().toString());
    }

    @Test
    public void invalidFormsShowTheirMessageAndSendNothing() throws Exception {
        // An all-empty form gets the general message; each later fill leaves one field wrong and
        // expects that field's own message.
        assertEquals("Please Enter All Fields", submit());
        fill("", "asha@mail.com", "9876543210", 1);
        assertEquals("Please Enter Full Name", submit());
        fill("Asha", "", "9876543210", 1);
        assertEquals("Please Enter Email Address", submit());
        fill("Asha", "asha.mail.com", "9876543210", 1);
        assertEquals("Please Enter Valid Email Address", submit());
        fill("Asha", "asha@mail.com", "", 1);
        assertEquals("Please Enter Contact Number ", submit());
        // A ten-digit number can still be refused; this one gets the message with a trailing
        // space, while the five-digit number below gets it without one.
        fill("Asha", "asha@mail.com", "7777777777", 1);
        assertEquals("Please Enter Valid Contact Number ", submit());
        fill("Asha", "asha@mail.com", "98765", 1);
        assertEquals("Please Enter Valid Contact Number", submit());
        fill("Asha", "asha@mail.com", "9876543210", 0);
        assertEquals("Please Select City", submit());
        fill("Asha", "asha@mail.com", "9876543210", 1);
        // With every field valid, the untapped terms box is the last thing checked.
        assertEquals("Please accept terms & conditions.", submit());

        Thread.sleep(200);
        Screens.idle();
        assertTrue(BackendServer.requests.isEmpty());
    }

    @Test
    public void missedCallTitleDialsTheNumber() {
        Screens.tap(activity, "Give a missed call");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        assertEquals("tel:5550100100", dial.getDataString());
    }
}
