/*
 * Collects a customer's details, a test-drive date, a model choice and answers to eleven feedback
 * questions, checks them when submit is pressed and posts them to a remote service. onCreateView
 * inflates the layout, fills the four spinners from array resources and sends spinner selections,
 * answer-button clicks and the submit click back into this class, which stores them in string
 * fields. On submit, onClick reads the text fields, builds the date string, runs every check in a
 * fixed order and shows the first problem in a custom toast. Only when every check passes does
 * sendAllDetails copy the fields into request parameters and start the asynchronous post, and a
 * success reply swaps in a fresh instance, which clears the form. Along the way it writes the
 * shared flags GlobalVariables.FeedbackTVopen and FeedbackSubmitPressed and changes static views
 * held by ActivityMain.
 */
package com.peldera.tatahexa.Fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peldera.tatahexa.Common.CommonMethods;
import com.peldera.tatahexa.Common.Constants;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.R;
import com.peldera.tatahexa.Utils.AsyncTaskExecutor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as its own click listener and spinner-selection listener, so every registered view ends up
 * in onClick or onItemSelected, where the view id tells them apart.
 */
public class Feedback extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * These four hold the text-field contents as read at the last submit press. They are refreshed
     * only in onClick's submit branch, and sendAllDetails sends whatever they held at that moment.
     */
    private String CustName = "";
    private String CustEmail = "";
    private String CustNumber = "";
    private String FeedbackText = "";
    /**
     * Spinner texts as last reported to onItemSelected. They start empty, and the submit checks
     * treat the texts DD, MM, YYYY and MODEL & VARIANT as nothing chosen.
     */
    private String dateselected = "";
    private String monthselected = "";
    private String yearselected = "";
    private String modelselected = "";
    private String ratings = "";
    /**
     * Built on submit by joining year, month and day with hyphens. For example, day 31, month 04
     * and year Y give Y-04-31. The same string is parsed for checking and then sent as drive_date.
     */
    private String testDriveDateText = "";
    /**
     * Answer codes for the button questions: 0 for No, 1 for Yes and 2 for Could Be Better. Each
     * stays empty until answered, and submission is refused while any of them is empty.
     */
    private String VALUE1 = "";
    private String VALUE2 = "";
    private String VALUE3 = "";
    private String VALUE4 = "";
    /**
     * Seek-bar progress as text. It starts at "0" and the submit check treats 0 as not rated, so
     * moving the bar back to zero blocks submission again.
     */
    private String VALUE5 = "0";
    private String VALUE6 = "";
    private String VALUE7 = "";
    private String VALUE8 = "";
    private String VALUE9 = "";
    private String VALUE10 = "";
    private String VALUE11 = "";

    private String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";
    /**
     * Shared parser for the test-drive date and the reference date. onClick switches it to strict
     * parsing before use, so impossible days are rejected instead of being rolled into the next
     * month.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Spinner variantspinner;
    private Spinner datespinner;
    private Spinner monthspinner;
    private Spinner yearspinner;
    /**
     * Three image views per button question act as one radio group. Only questions 1 to 4 and 7 to
     * 11 have them, since question 5 is the seek bar and question 6 is the free-text feedback.
     */
    private ImageView No1;
    private ImageView No2;
    private ImageView No3;
    private ImageView No4;
    private ImageView No7;
    private ImageView No8;
    private ImageView No9;
    private ImageView No10;
    private ImageView No11;
    private ImageView YES1;
    private ImageView YES2;
    private ImageView YES3;
    private ImageView YES4;
    private ImageView YES7;
    private ImageView YES8;
    private ImageView YES9;
    private ImageView YES10;
    private ImageView YES11;
    private ImageView CouldBeBetter1;
    private ImageView CouldBeBetter2;
    private ImageView CouldBeBetter3;
    private ImageView CouldBeBetter4;
    private ImageView CouldBeBetter7;
    private ImageView CouldBeBetter8;
    private ImageView CouldBeBetter9;
    private ImageView CouldBeBetter10;
    private ImageView CouldBeBetter11;

    private EditText edtCustName;
    private EditText edtCustMobileNO;
    private EditText edtCustEmail;
    private EditText edtFeedback;
    /**
     * Question-number labels. They are looked up here only so they can be set in bold.
     */
    private TextView number1;
    private TextView number2;
    private TextView number3;
    private TextView number4;
    private TextView number5;
    private TextView number6;
    private TextView number7;
    private TextView number8;
    private TextView number9;
    private TextView number10;
    private TextView number11;
    private TextView submitTextview;
    private TextView titlefeedback;
    private TextView titledate;
    private SeekBar seekBar;
    /**
     * Set on each submit press. todaysDate is the current instant, and testDriveDate is midnight
     * of the chosen day, or null when the built text does not parse.
     */
    private Date todaysDate;
    private Date testDriveDate;
    private Date launchDate;
    private View parentView;
    private ActivityMain parentActivity;
    /**
     * Message view and toast are rebuilt on every submit press. The reply handler in
     * sendAllDetails reuses them, which works because sendAllDetails is only called from that same
     * press, after both exist.
     */
    private TextView text;
   private Toast toast;

    public Feedback() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * return A new instance of fragment feedback.
     */
    public static Feedback newInstance() {
        // Passes no arguments, so all form state begins at the field defaults.
        Feedback fragment = new Feedback();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before this fragment's view exists and changes views that ActivityMain holds
        // statically: it sets the menu background and hides three logos. It also resets the shared
        // FeedbackTVopen flag.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        GlobalVariables.FeedbackTVopen=0;
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
        ActivityMain.tatahexa_logo.setVisibility(View.GONE);
        ActivityMain.tata_logo.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_feedback, container, false);
        parentActivity = (ActivityMain) getActivity();
        // Cleared each time the view is built and set to 1 only just before a submission that
        // passed every check is sent, so other code can tell whether this form instance was
        // submitted.
        GlobalVariables.FeedbackSubmitPressed=0;
        // An exception from any step in this block is caught and ignored. The steps after it are
        // skipped, and the view is still returned.
        try {
            variantspinner = (Spinner) parentView.findViewById(R.id.spinner_variant_feedback);
            datespinner = (Spinner) parentView.findViewById(R.id.spinner_date);
            monthspinner = (Spinner) parentView.findViewById(R.id.spinner_month);
            yearspinner = (Spinner) parentView.findViewById(R.id.spinner_year);

            edtCustName = (EditText) parentView.findViewById(R.id.customername_edtfield);
            edtCustEmail = (EditText) parentView.findViewById(R.id.customerEmail_edtfield);
            edtCustMobileNO = (EditText) parentView.findViewById(R.id.customerMobile_edtfield);
            edtFeedback = (EditText) parentView.findViewById(R.id.feedback_edtfield);
            submitTextview = (TextView) parentView.findViewById(R.id.submit_textview);

            seekBar = (SeekBar)  parentView.findViewById(R.id.seekbarFeedback);
             titlefeedback = (TextView) parentView.findViewById(R.id.feedback_title_tv);
             titledate = (TextView) parentView.findViewById(R.id.dateoftestdrive_title);
            number1 = (TextView) parentView.findViewById(R.id.number1);
            number2 = (TextView) parentView.findViewById(R.id.number2);
            number3 = (TextView) parentView.findViewById(R.id.number3);
            number4 = (TextView) parentView.findViewById(R.id.number4);
            number5 = (TextView) parentView.findViewById(R.id.number5);
            number6 = (TextView) parentView.findViewById(R.id.number6);
            number7 = (TextView) parentView.findViewById(R.id.number7);
            number8 = (TextView) parentView.findViewById(R.id.number8);
            number9 = (TextView) parentView.findViewById(R.id.number9);
            number10 = (TextView) parentView.findViewById(R.id.number10);
            number11 = (TextView) parentView.findViewById(R.id.number11);

            // Each spinner is filled from its string-array resource. The spinner usually reports
            // its initial position through onItemSelected once laid out, which is how the texts of
            // not-yet-chosen spinners reach the selection fields.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.models, R.layout.spinner_background);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            variantspinner.setAdapter(adapter);

            ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.date, R.layout.spinner_background);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            datespinner.setAdapter(adapter1);

            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getActivity(), R.array.months, R.layout.spinner_background);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            monthspinner.setAdapter(adapter2);

            ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(getActivity(), R.array.year, R.layout.spinner_background);
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            yearspinner.setAdapter(adapter3);


            // All four spinners share this fragment as their listener, and onItemSelected tells
            // them apart by id.
            datespinner.setOnItemSelectedListener(this);
            monthspinner.setOnItemSelectedListener(this);
            yearspinner.setOnItemSelectedListener(this);
            variantspinner.setOnItemSelectedListener(this);
            // Applies the bold font to the two titles and to every question-number label.
            CommonMethods.setTextViewFontBold(getActivity(), titlefeedback);
            CommonMethods.setTextViewFontBold(getActivity(), titledate);
            CommonMethods.setTextViewFontBold(getActivity(), number1);
            CommonMethods.setTextViewFontBold(getActivity(), number2);
            CommonMethods.setTextViewFontBold(getActivity(), number3);
            CommonMethods.setTextViewFontBold(getActivity(), number4);
            CommonMethods.setTextViewFontBold(getActivity(), number5);
            CommonMethods.setTextViewFontBold(getActivity(), number6);
            CommonMethods.setTextViewFontBold(getActivity(), number7);
            CommonMethods.setTextViewFontBold(getActivity(), number8);
            CommonMethods.setTextViewFontBold(getActivity(), number9);
            CommonMethods.setTextViewFontBold(getActivity(), number10);
            CommonMethods.setTextViewFontBold(getActivity(), number11);
            // Submit joins the answer buttons in onClick; its case is the one that validates and
            // sends.
            submitTextview.setOnClickListener(this);


            // These watchers and the three below do nothing. The field contents are read only when
            // submit is pressed.
            edtCustName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            edtCustEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            edtCustMobileNO.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            edtFeedback.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // These lookups must come before the listener registrations below, which call methods
            // on these fields.
            YES1 = (ImageView) parentView.findViewById(R.id.Yes1);
            No1 = (ImageView) parentView.findViewById(R.id.No1);
            CouldBeBetter1 = (ImageView) parentView.findViewById(R.id.CouldBeBetter1);

            YES2 = (ImageView) parentView.findViewById(R.id.Yes2);
            No2 = (ImageView) parentView.findViewById(R.id.No2);
            CouldBeBetter2 = (ImageView) parentView.findViewById(R.id.CouldBeBetter2);


            YES3 = (ImageView) parentView.findViewById(R.id.Yes3);
            No3 = (ImageView) parentView.findViewById(R.id.No3);
            CouldBeBetter3 = (ImageView) parentView.findViewById(R.id.CouldBeBetter3);

            YES4 = (ImageView) parentView.findViewById(R.id.Yes4);
            No4 = (ImageView) parentView.findViewById(R.id.No4);
            CouldBeBetter4 = (ImageView) parentView.findViewById(R.id.CouldBeBetter4);

            YES7 = (ImageView) parentView.findViewById(R.id.Yes7);
            No7 = (ImageView) parentView.findViewById(R.id.No7);
            CouldBeBetter7= (ImageView) parentView.findViewById(R.id.CouldBeBetter7);

            YES8 = (ImageView) parentView.findViewById(R.id.Yes8);
            No8 = (ImageView) parentView.findViewById(R.id.No8);
            CouldBeBetter8 = (ImageView) parentView.findViewById(R.id.CouldBeBetter8);


            YES9 = (ImageView) parentView.findViewById(R.id.Yes9);
            No9 = (ImageView) parentView.findViewById(R.id.No9);
            CouldBeBetter9 = (ImageView) parentView.findViewById(R.id.CouldBeBetter9);

            YES10= (ImageView) parentView.findViewById(R.id.Yes10);
            No10= (ImageView) parentView.findViewById(R.id.No10);
            CouldBeBetter10= (ImageView) parentView.findViewById(R.id.CouldBeBetter10);

            YES11= (ImageView) parentView.findViewById(R.id.Yes11);
            No11= (ImageView) parentView.findViewById(R.id.No11);
            CouldBeBetter11= (ImageView) parentView.findViewById(R.id.CouldBeBetter11);


            // Every answer button is handled by onClick, which repaints its own group and records
            // the code.
            YES1.setOnClickListener(this);
            No1.setOnClickListener(this);
            CouldBeBetter1.setOnClickListener(this);


            YES2.setOnClickListener(this);
            No2.setOnClickListener(this);
            CouldBeBetter2.setOnClickListener(this);


            YES3.setOnClickListener(this);
            No3.setOnClickListener(this);
            CouldBeBetter3.setOnClickListener(this);


            YES4.setOnClickListener(this);
            No4.setOnClickListener(this);
            CouldBeBetter4.setOnClickListener(this);


            YES7.setOnClickListener(this);
            No7.setOnClickListener(this);
            CouldBeBetter7.setOnClickListener(this);


            YES8.setOnClickListener(this);
            No8.setOnClickListener(this);
            CouldBeBetter8.setOnClickListener(this);

            YES9.setOnClickListener(this);
            No9.setOnClickListener(this);
            CouldBeBetter9.setOnClickListener(this);

            YES10.setOnClickListener(this);
            No10.setOnClickListener(this);
            CouldBeBetter10.setOnClickListener(this);

            YES11.setOnClickListener(this);
            No11.setOnClickListener(this);
            CouldBeBetter11.setOnClickListener(this);

            // Tints the progress drawable white using source-in blending, which keeps the
            // drawable's shape but replaces its color.
            seekBar.getProgressDrawable().setColorFilter(
                    Color.WHITE, PorterDuff.Mode.SRC_IN);

            // Only progress changes matter here. The value kept is the last position, whether it
            // came from a drag or from code.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The seek bar holds the app rating (question five)
                    VALUE5 = String.valueOf(progress);
                }

            });


        }catch (Exception ex) {

        }
        // Returned even when setup stopped partway through, in which case the form is only partly
        // wired.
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

    /**
     * Stores the shown text of whichever spinner changed. The position argument is not used; the
     * text is read back from the spinner itself.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast holds because only the four spinners registered in onCreateView use this
        // listener.
        Spinner spinner = (Spinner) adapterView;
        try {
            if (spinner.getId() == R.id.spinner_date) {
                dateselected = datespinner.getSelectedItem().toString();
            }
            if (spinner.getId() == R.id.spinner_month) {
                monthselected = monthspinner.getSelectedItem().toString();
            }
            if (spinner.getId() == R.id.spinner_year) {
                yearselected = yearspinner.getSelectedItem().toString();
            }
            if (spinner.getId() == R.id.spinner_variant_feedback) {
                modelselected = variantspinner.getSelectedItem().toString();
            }
        }
            catch (Exception e){

            }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Button cases repaint their question's three buttons so only the clicked one shows the
     * selected drawable, then record its code. The submit case validates and sends. Ids not listed
     * in the switch have no effect.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.No1:
             YES1.setBackgroundResource(R.drawable.radiobutton);
                No1.setBackgroundResource(R.drawable.radio_button_selected);
                CouldBeBetter1.setBackgroundResource(R.drawable.radiobutton);
                VALUE1 ="0";
                break;

                case R.id.Yes1:
                    YES1.setBackgroundResource(R.drawable.radio_button_selected);
                    No1.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter1.setBackgroundResource(R.drawable.radiobutton);
                    VALUE1 = "1";

                break;

                case R.id.CouldBeBetter1:
                    YES1.setBackgroundResource(R.drawable.radiobutton);
                    No1.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter1.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE1 = "2";

                break;

                case R.id.No2:
                    YES2.setBackgroundResource(R.drawable.radiobutton);
                    No2.setBackgroundResource(R.drawable.radio_button_selected);
                    CouldBeBetter2.setBackgroundResource(R.drawable.radiobutton);
                    VALUE2="0";
                break;

                case R.id.Yes2:
                    YES2.setBackgroundResource(R.drawable.radio_button_selected);
                    No2.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter2.setBackgroundResource(R.drawable.radiobutton);
                    VALUE2="1";
                break;

                case R.id.CouldBeBetter2:
                    YES2.setBackgroundResource(R.drawable.radiobutton);
                    No2.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter2.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE2="2";

                break;

                case R.id.No3:
                    YES3.setBackgroundResource(R.drawable.radiobutton);
                    No3.setBackgroundResource(R.drawable.radio_button_selected);
                    CouldBeBetter3.setBackgroundResource(R.drawable.radiobutton);
                    VALUE3="0";
                break;

                case R.id.Yes3:
                    YES3.setBackgroundResource(R.drawable.radio_button_selected);
                    No3.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter3.setBackgroundResource(R.drawable.radiobutton);
                    VALUE3="1";

                break;

                case R.id.CouldBeBetter3:
                    YES3.setBackgroundResource(R.drawable.radiobutton);
                    No3.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter3.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE3 = "2";

                break;

                case R.id.No4:
                    YES4.setBackgroundResource(R.drawable.radiobutton);
                    No4.setBackgroundResource(R.drawable.radio_button_selected);
                    CouldBeBetter4.setBackgroundResource(R.drawable.radiobutton);
                    VALUE4 = "0";

                break;

                case R.id.Yes4:
                    YES4.setBackgroundResource(R.drawable.radio_button_selected);
                    No4.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter4.setBackgroundResource(R.drawable.radiobutton);
                    VALUE4 = "1";

                break;

                case R.id.CouldBeBetter4:
                    YES4.setBackgroundResource(R.drawable.radiobutton);
                    No4.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter4.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE4 = "2";

                break;

                case R.id.Yes7:
                    YES7.setBackgroundResource(R.drawable.radio_button_selected);
                    No7.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter7.setBackgroundResource(R.drawable.radiobutton);
                    VALUE7 = "1";

                break;
                case R.id.No7:
                    YES7.setBackgroundResource(R.drawable.radiobutton);
                    No7.setBackgroundResource(R.drawable.radio_button_selected);
                    CouldBeBetter7.setBackgroundResource(R.drawable.radiobutton);
                    VALUE7="0";

                break;
                case R.id.CouldBeBetter7:
                    YES7.setBackgroundResource(R.drawable.radiobutton);
                    No7.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter7.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE7 = "2";

                break;
                case R.id.Yes8:
                    YES8.setBackgroundResource(R.drawable.radio_button_selected);
                    No8.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter8.setBackgroundResource(R.drawable.radiobutton);
                    VALUE8 = "1";
                break;

                case R.id.No8:
                    YES8.setBackgroundResource(R.drawable.radiobutton);
                    No8.setBackgroundResource(R.drawable.radio_button_selected);
                    CouldBeBetter8.setBackgroundResource(R.drawable.radiobutton);
                    VALUE8 = "0";
                break;

                case R.id.CouldBeBetter8:
                    YES8.setBackgroundResource(R.drawable.radiobutton);
                    No8.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter8.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE8 = "2";

                break;

                case R.id.Yes9:
                    YES9.setBackgroundResource(R.drawable.radio_button_selected);
                    No9.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter9.setBackgroundResource(R.drawable.radiobutton);
                    VALUE9 = "1";
                break;

                case R.id.No9:
                    YES9.setBackgroundResource(R.drawable.radiobutton);
                    No9.setBackgroundResource(R.drawable.radio_button_selected);
                    CouldBeBetter9.setBackgroundResource(R.drawable.radiobutton);
                    VALUE9 = "0";
                break;

                case R.id.CouldBeBetter9:
                    YES9.setBackgroundResource(R.drawable.radiobutton);
                    No9.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter9.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE9 = "2";

                break;

                case R.id.Yes10:
                    YES10.setBackgroundResource(R.drawable.radio_button_selected);
                    No10.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter10.setBackgroundResource(R.drawable.radiobutton);
                    VALUE10 = "1";
                break;

                case R.id.No10:
                    YES10.setBackgroundResource(R.drawable.radiobutton);
                    No10.setBackgroundResource(R.drawable.radio_button_selected);
                    CouldBeBetter10.setBackgroundResource(R.drawable.radiobutton);
                    VALUE10 = "0";
                break;

                case R.id.CouldBeBetter10:
                    YES10.setBackgroundResource(R.drawable.radiobutton);
                    No10.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter10.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE10 = "2";

                break;

                case R.id.Yes11:
                    YES11.setBackgroundResource(R.drawable.radio_button_selected);
                    No11.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter11.setBackgroundResource(R.drawable.radiobutton);
                    VALUE11 = "1";
                break;

                case R.id.No11:
                    YES11.setBackgroundResource(R.drawable.radiobutton);
                    No11.setBackgroundResource(R.drawable.radio_button_selected);
                    CouldBeBetter11.setBackgroundResource(R.drawable.radiobutton);
                    VALUE11 = "0";
                break;

                case R.id.CouldBeBetter11:
                    YES11.setBackgroundResource(R.drawable.radiobutton);
                    No11.setBackgroundResource(R.drawable.radiobutton);
                    CouldBeBetter11.setBackgroundResource(R.drawable.radio_button_selected);
                    VALUE11 = "2";

                break;


            // The field texts are re-read here, so any edit made since the last press is picked
            // up.
            case R.id.submit_textview:
                CustName = edtCustName.getText().toString();
                CustEmail = edtCustEmail.getText().toString();
                CustNumber = edtCustMobileNO.getText().toString();
                FeedbackText = edtFeedback.getText().toString();

                // Joined before any check. If a spinner was never reported, its part is empty:
                // with none reported the text is "--", which fails to parse and leads to the
                // valid-date message.
                testDriveDateText = yearselected + "-" + monthselected + "-" + dateselected;

                    /*for Date verfication*/

                try {
                    // Taken now, including the time of day. The parsed test-drive date is at
                    // midnight, so choosing today passes the not-in-the-future check.
                    todaysDate = new Date();

                    // Strict mode makes parse throw for out-of-range fields, such as day 31 with
                    // month 04, instead of moving the date into the next month.
                    sdf.setLenient(false);
                    // The reference date is parsed again on every press and serves as the lower
                    // bound for the test-drive date. It is set before the test-drive parse, so it
                    // is already assigned even when that parse throws.
                    launchDate = sdf.parse("2016-09-15");
                    testDriveDate = sdf.parse(testDriveDateText);

                    Log.i("feedback", "Lauch Date : " + launchDate);
                    Log.i("feedback", "TestDrive Date : " + testDriveDate);
                    Log.i("feedback", "TodaysDate Date : " + todaysDate);

                } catch (ParseException e) {
                    // a day the month does not have
                    testDriveDate = null;
                }


                // The toast's custom view is inflated anew on each press. Its text view is kept in
                // a field for the checks below and for the network reply.
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View layout = inflater.inflate(R.layout.toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_container));

                // set a message
                text = (TextView) layout.findViewById(R.id.text);

                // Toast...
                toast = new Toast(getActivity().getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);


                // The checks run in a fixed order and only the first failing one is shown, so the
                // user sees one message per press. The all-empty case comes first, so a blank form
                // gets a single combined prompt.
                if (CustName.equals("") && CustEmail.equals("") && CustNumber.equals("") && FeedbackText.equals("")) {
                    text.setText("Please Enter All Fields");
                     toast.show();
                } else if (CustName.equals("")) {
                    text.setText("Please Enter Username");
                    toast.show();
                } else if (CustEmail.equals("")) {
                    text.setText("Please Enter Email");
                     toast.show();
                } else if (!CustEmail.matches(emailPattern)) {
                    text.setText("Please Enter Valid Email");
                     toast.show();
                } else if (CustNumber.equals("")) {
                    text.setText("Please Enter Mobile Number");
                     toast.show();
                } else if (CustNumber.length() != 10) {
                    text.setText("Please Enter Valid Mobile Number");
                     toast.show();
                } else if (dateselected.equals("DD")) {
                    text.setText("Please Select Date");
                     toast.show();
                } else if (monthselected.equals("MM")) {
                    text.setText("Please Select Month");
                     toast.show();
                } else if (yearselected.equals("YYYY")) {
                    text.setText("Please Select Year");
                     toast.show();
                }else if(testDriveDate == null || todaysDate.compareTo(testDriveDate) < 0){
                    text.setText("Please Select Valid Date");
                    toast.show();

                }else if (launchDate.compareTo(testDriveDate) > 0){
                    text.setText("Please Select Valid Date");
                    toast.show();
                }else if (modelselected.equals("MODEL & VARIANT")) {

                    text.setText("Please Select Model & Variant");
                    toast.show();

                } else if (VALUE1.equals("")) {
                    text.setText("Please select answer for 1st question");
                    toast.show();

                }else if (VALUE2.equals("")) {
                    text.setText("Please select answer for 2nd question");
                    toast.show();

                }else if (VALUE3.equals("")) {
                    text.setText("Please select answer for 3rd question");
                    toast.show();

                }else if (VALUE4.equals("")) {
                    text.setText("Please select answer for 4th question");
                    toast.show();

                }else if (VALUE5.equals("0")) {
                    text.setText("Please rate this app");
                    toast.show();

                }else if (FeedbackText.equals("")) {
                    text.setText("Please Provide Feedback");
                    toast.show();
                }
                else if (VALUE7.equals("")) {
                    text.setText("Please select answer for 7th question");
                    toast.show();


                }
                else if (VALUE8.equals("")) {
                    text.setText("Please select answer for 8th question");
                    toast.show();


                }
                else if (VALUE9.equals("")) {
                    text.setText("Please select answer for 9th question");
                    toast.show();


                }
                else if (VALUE10.equals("")) {
                    text.setText("Please select answer for 10th question");
                    toast.show();


                }
                else if (VALUE11.equals("")) {
                    text.setText("Please select answer for 11th question");
                    toast.show();


                }

                 else {
                    // The flag is set before the request starts, so it reads 1 even if the post
                    // later fails.
                    GlobalVariables.FeedbackSubmitPressed =1;
                    sendAllDetails();
                }
                break;
        }


    }

    /**
     * Starts from the common parameter map built from the private preferences and adds this form's
     * values under the service's key names. No checks happen here, so callers must validate first,
     * as onClick does.
     */
    public void sendAllDetails(){
        SharedPreferences preferences = getActivity().getBaseContext().getSharedPreferences("tatahexa",Context.MODE_PRIVATE);
        HashMap<String, String> params= CommonMethods.getCommonParam(preferences);
        params.put("name",CustName);
        params.put("mobile",CustNumber);
        params.put("email",CustEmail);
        params.put("drive_date",testDriveDateText);
        params.put("model_variant",modelselected);
        params.put("question_one",VALUE1);
        params.put("question_two",VALUE2);
        params.put("question_three",VALUE3);
        params.put("question_four",VALUE4);
        params.put("question_five",VALUE5);
        // Question six is the free-text feedback rather than one of the VALUE fields.
        params.put("question_six",FeedbackText);
        params.put("question_seven",VALUE7);
        params.put("question_eight",VALUE8);
        params.put("question_nine",VALUE9);
        params.put("question_ten",VALUE10);
        params.put("question_eleven",VALUE11);


        // Shows a progress dialog before the request and dismisses it when the result arrives,
        // then reports the outcome through the toast built by the submit press.
        AsyncTaskExecutor feedbackTask = new AsyncTaskExecutor() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                CommonMethods.showDialog(getActivity(), getActivity().getString(R.string.plz_wait), "Loading..", true);
            }

            @Override
            protected void onTaskComplete(JSONObject result) {
                CommonMethods.dismissDialog();
                try {
                    // getString throws when msg is missing, which sends control to the catch block
                    // below.
                    String msg = result.getString("msg");

                    if (!msg.isEmpty() && msg != null) {
                        text.setText(msg);
                         toast.show();
                        // Only this exact text, ignoring case, triggers the reset; any other
                        // message is just shown.
                        if(msg.equalsIgnoreCase("Feedback added successfully.")){
                            // A new instance inflates its own layout, so replacing this one
                            // discards all field values and resets the spinners, buttons and seek
                            // bar.
                            Feedback feedback = new Feedback();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container_body, feedback);
                            transaction.commit();
                        }

                    }

                } catch (Exception e) {
                    // A reply without "msg", such as the service's failure object, shows its message
                    text.setText(result.optString("message"));
                    toast.show();
                }
            }
        };
        // Posts the parameters using the POST method constant, and the result arrives in
        // onTaskComplete.
        feedbackTask.execute("https://203.0.113.10/app/api/storefeedback", Constants.POST, params);
    }


    public interface OnFragmentInteractionListener {
    }
}
