/*
 * Robolectric tests of the Feedback form against the test backend BackendServer. openForm starts
 * and clears the backend before each test and opens the form. One test fills everything, submits,
 * and checks the JSON the backend received and that a new Feedback instance replaced the old one;
 * the other submits incomplete forms one flaw at a time, checks each toast and then that no
 * request arrived.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.peldera.tatahexa.Fragment.ActivityMain;
import com.peldera.tatahexa.Fragment.Feedback;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * One tap per question, the id suffix being the question number; the checks below expect Yes
     * as 1, No as 0 and CouldBeBetter as 2.
     */
    private static final int[] ANSWERS = {R.id.Yes1, R.id.No2, R.id.CouldBeBetter3, R.id.Yes4, R.id.No7,
            R.id.Yes8, R.id.Yes9, R.id.CouldBeBetter10, R.id.Yes11};

    private ActivityMain activity;
    private View form;

    @Before
    public void openForm() throws Exception {
        BackendServer.start();
        BackendServer.clear();
        activity = Screens.start();
        Screens.tap(activity, "Feedback");
        form = Screens.shown(activity).getView();
    }

    private void type(int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private void driveDate(LocalDate date) {
        // Day and month are picked as two-digit text. Example: 15 January 2020 picks "15", "01"
        // and "2020".
        Screens.choose(form, R.id.spinner_date, String.format("%02d", date.getDayOfMonth()));
        Screens.choose(form, R.id.spinner_month, String.format("%02d", date.getMonthValue()));
        Screens.choose(form, R.id.spinner_year, String.valueOf(date.getYear()));
    }

    /** Fills the whole form except the answer views, which the tests tap themselves. */
    private void fillFields() {
        type(R.id.customername_edtfield, "Asha Rao");
        type(R.id.customerEmail_edtfield, "asha.rao@Mail-2.example.co.in");
        type(R.id.customerMobile_edtfield, "9876543210");
        type(R.id.feedback_edtfield, "Smooth drive");
        driveDate(LocalDate.of(2020, 1, 15));
        Screens.choose(form, R.id.spinner_variant_feedback, "Variant 2");
    }

    private void answer(int... answers) {
        for (int answer : answers) {
            form.findViewById(answer).performClick();
        }
    }

    private String submit() {
        Screens.tap(activity, "Submit");
        return Screens.toastText();
    }

    @Test
    public void completeFeedbackIsPostedAndGivesAFreshForm() throws Exception {
        fillFields();
        answer(ANSWERS);
        ((SeekBar) form.findViewById(R.id.seekbarFeedback)).setProgress(7);
        Feedback before = (Feedback) Screens.shown(activity);
        // Submitting posts in the background, so the test waits for the success toast before
        // reading the stored feedback.
        Screens.tap(activity, "Submit");
        Screens.waitFor(() -> "Feedback added successfully.".equals(Screens.toastText()));

        JSONObject sent = BackendServer.feedbacks.get(0);
        assertEquals("Asha Rao", sent.getString("name"));
        assertEquals("asha.rao@Mail-2.example.co.in", sent.getString("email"));
        assertEquals("9876543210", sent.getString("mobile"));
        // The three date spinners arrive as one year-month-day value.
        assertEquals("2020-01-15", sent.getString("drive_date"));
        assertEquals("Variant 2", sent.getString("model_variant"));
        assertEquals("1", sent.getString("question_one"));
        assertEquals("0", sent.getString("question_two"));
        assertEquals("2", sent.getString("question_three"));
        // question_five carries the seek bar value 7, and question_six carries the free-text
        // feedback.
        assertEquals("7", sent.getString("question_five"));
        assertEquals("Smooth drive", sent.getString("question_six"));
        assertEquals("0", sent.getString("question_seven"));
        assertEquals("2", sent.getString("question_ten"));
        assertEquals("1", sent.getString("question_eleven"));
        assertTrue(Screens.shown(activity) instanceof Feedback);
        // A different instance shows that the form is reset by replacing the fragment after
        // success.
        assertNotSame(before, Screens.shown(activity));
    }

    @Test
    public void incompleteFeedbackShowsItsMessageAndSendsNothing() throws Exception {
        // Each step fixes only the flaw named by the previous message, so every submit shows the
        // next message in order.
        assertEquals("Please Enter All Fields", submit());
        fillFields();
        // 14 September 2016 is refused, while 15 September 2016 below gets past the date check.
        driveDate(LocalDate.of(2016, 9, 14));
        assertEquals("Please Select Valid Date", submit());
        // A future date is refused too; 31 December of this year is checked only when it still
        // lies after today.
        LocalDate lastSelectable = LocalDate.of(LocalDate.now().getYear(), 12, 31);
        if (lastSelectable.isAfter(LocalDate.now())) {
            driveDate(lastSelectable);
            assertEquals("Please Select Valid Date", submit());
        }
        driveDate(LocalDate.of(2016, 9, 15));
        answer(R.id.Yes1, R.id.Yes2, R.id.Yes3);
        // Answers to questions 1 to 3 alone lead to the 4th question's message.
        assertEquals("Please select answer for 4th question", submit());
        answer(R.id.No4);
        assertEquals("Please rate this app", submit());
        answer(ANSWERS);
        // The feedback text is emptied last, so the missing feedback is the only thing left to
        // report.
        type(R.id.feedback_edtfield, "");
        ((SeekBar) form.findViewById(R.id.seekbarFeedback)).setProgress(3);
        assertEquals("Please Provide Feedback", submit());

        // The short wait and the idle step give any background post time to reach the backend
        // before checking that none arrived.
        Thread.sleep(200);
        Screens.idle();
        assertTrue(BackendServer.requests.isEmpty());
    }
}
