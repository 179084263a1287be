/*
 * Shows a lead-enquiry form, checks it when Submit is tapped and posts it to a CRM web service.
 * Listeners fill shared fields: the spinner sets CityText, the three tick images flip their
 * boolean and "Y"/"N" string, and the Submit branch of onClick copies the three text boxes before
 * it validates them. onClick calls sendAllDetails only after every check passes, and
 * sendAllDetails reads those same fields, so they must be captured first. The toast and its text
 * view built on each Submit tap are reused by the network callback to report the outcome, and on
 * success the fragment swaps in a fresh KnowMore to clear the form.
 */
package com.peldera.tatahexa.Fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Common.CommonMethods;
import com.peldera.tatahexa.Common.Constants;
import com.peldera.tatahexa.R;
import com.peldera.tatahexa.Utils.AsyncTaskExecutor;

import java.util.HashMap;

import org.json.JSONObject;

public class KnowMore extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    // --------------Controlls declaration------------
    private View parentView;
    private ActivityMain parentActivity;
    private Spinner cityspinner;
    private TextView SubmitButton,title_missedcall,text;
    private Toast toast;
    private EditText CustName_edt,CustNumber_edt,Email_edt;
    /**
     * Form values read by sendAllDetails; the three flag strings hold "Y" or "N" and start as "N",
     * so nothing counts as ticked or agreed until the user taps it.
     */
    private String CustNameText="",CustEmailText="",CustNumberText="",CityText="",
            IAgreeValue="N",NeedCarLoanValue ="N",ExchangeSellCarValue ="N";
    private ImageView IAgreeIV,NeedCarLoanIV,ExchangeSellCarIV;
    private boolean isIAgreeSelected,isNeedCarLoanSelected,isExchangeSellCarSelected;
    private String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";

    public static KnowMore newInstance()
    {
        KnowMore fragment = new KnowMore();
        return fragment;
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Dereferences ActivityMain's static views, so they must already be set when this fragment
        // is created; the logo stays hidden while the form is shown.
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        ActivityMain.knowmore_logo.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen-view hit each time the fragment resumes, not only the first time it is
        // shown.
        ActivityMain.mTracker.setScreenName("Know More Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //Retrieving layout resources
        parentView = inflater.inflate(R.layout.layout_leadgenerationform, container, false);
        parentActivity = (ActivityMain) getActivity();
        cityspinner = (Spinner) parentView.findViewById(R.id.spinner_city);
        title_missedcall= (TextView) parentView.findViewById(R.id.missedcall_title_tv);
        SubmitButton= (TextView) parentView.findViewById(R.id.submitButton_tv);
        CustName_edt = (EditText) parentView.findViewById(R.id.fullname_edtfield);
        CustNumber_edt = (EditText) parentView.findViewById(R.id.contactnumber_edtfield);
        Email_edt = (EditText) parentView.findViewById(R.id.emailAddress_edtfield);
        // All three toggle flags start cleared on every view creation.
        isIAgreeSelected = false;
        isNeedCarLoanSelected = false;
        isExchangeSellCarSelected = false;
        IAgreeIV = (ImageView) parentView.findViewById(R.id.iv_iAgree);
        NeedCarLoanIV = (ImageView) parentView.findViewById(R.id.iv_needCarLoan);
        ExchangeSellCarIV = (ImageView) parentView.findViewById(R.id.iv_ExchangeSellCar);
        CommonMethods.setTextViewFontBold(getActivity(), title_missedcall);

        //---Fill City Spinner------
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(),R.array.cityspinnerlist, R.layout.spinner_background);
        // The closed spinner uses the app's spinner_background layout, and the open list uses the
        // platform dropdown row.
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cityspinner.setAdapter(adapter1);
//------initializing click listner
        IAgreeIV.setOnClickListener(this);
        NeedCarLoanIV.setOnClickListener(this);
        ExchangeSellCarIV.setOnClickListener(this);
        SubmitButton.setOnClickListener(this);
        title_missedcall.setOnClickListener(this);
        // Selection events go to onItemSelected, which copies the chosen text into CityText.
        cityspinner.setOnItemSelectedListener(this);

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


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {
        Spinner spinner = (Spinner) parent;
        // Any exception here, such as a null selected item, is swallowed, and CityText keeps its
        // previous value.
        try
        {
            if(spinner.getId() == R.id.spinner_city)
                CityText = cityspinner.getSelectedItem().toString();
        }
        catch (Exception exe)
        {

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {


    }

    @Override
    public void onClick(View view)
    {
        // One listener serves the title, Submit and the three tick images, told apart by view id;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.missedcall_title_tv:
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                String uri = "tel:" + "5550100100";
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                startActivity(intent);
                break;
            case R.id.submitButton_tv:

                // A new custom toast is inflated on every Submit tap; text and toast are fields so
                // the network callback in sendAllDetails can show its result in the same toast.
                View layout = getActivity().getLayoutInflater().inflate(R.layout.toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_container));
                text = (TextView) layout.findViewById(R.id.text);
                toast = new Toast(getActivity().getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                CustNameText = CustName_edt.getText().toString();
                CustNumberText = CustNumber_edt.getText().toString();
                CustEmailText= Email_edt.getText().toString();

                // Checks run in order and only the first failing one is reported; an entirely
                // empty form gets one combined message instead of the name prompt.
                if(CustNameText.equals("")&& CustNumberText.equals("")&& CustEmailText.equals(""))
                {
                    text.setText("Please Enter All Fields");
                    toast.show();

                }
                else if(CustNameText.equals(""))
                {
                    text.setText("Please Enter Full Name");
                    CustName_edt.requestFocus();
                    toast.show();
                    return;
                }
                else if(CustEmailText.equals(""))
                {
                    text.setText("Please Enter Email Address");
                    Email_edt.requestFocus();
                    toast.show();
                    return;
                }
                else if(!CustEmailText.matches(emailPattern))
                {
                    text.setText("Please Enter Valid Email Address");
                    Email_edt.requestFocus();
                    toast.show();
                    return;
                }
                else if(CustNumberText.equals(""))
                {
                    text.setText("Please Enter Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                    return;
                }
                else if(CustNumberText.equals("0000000000"))
                {
                    // Ten identical digits, from 0000000000 through 9999999999, are refused one by
                    // one before the length check; each of these branches ends at the break
                    // without sending.
                    text.setText("Please Enter Valid Contact Number ");
                    toast.show();
                }
                else if(CustNumberText.equals("1111111111"))
                {
                    text.setText("Please Enter Valid Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                }
                else if(CustNumberText.equals("2222222222"))
                {
                    text.setText("Please Enter Valid Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                }
                else if(CustNumberText.equals("3333333333"))
                {
                    text.setText("Please Enter Valid Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                }
                else if(CustNumberText.equals("4444444444"))
                {
                    text.setText("Please Enter Valid Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                }

                else if(CustNumberText.equals("5555555555"))
                {
                    CustNumber_edt.requestFocus();
                    text.setText("Please Enter Valid Contact Number ");
                    toast.show();
                }
                else if(CustNumberText.equals("6666666666"))
                {
                    text.setText("Please Enter Valid Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                }
                else if(CustNumberText.equals("7777777777"))
                {
                    text.setText("Please Enter Valid Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                }
                else if(CustNumberText.equals("8888888888"))
                {
                    text.setText("Please Enter Valid Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                }
                else if(CustNumberText.equals("9999999999"))
                {
                    text.setText("Please Enter Valid Contact Number ");
                    CustNumber_edt.requestFocus();
                    toast.show();
                }
                else if((CustNumberText.length()) !=10)
                {
                    // Any number whose length is not exactly 10 is refused here; for example,
                    // "12345" has length 5.
                    text.setText("Please Enter Valid Contact Number");
                    CustNumber_edt.requestFocus();
                    toast.show();
                    return;
                }
                else if(CityText.equals("CITY*"))
                {
                    // The spinner entry whose text is "CITY*" counts as no city chosen.
                    text.setText("Please Select City");
                    toast.show();
                    return;
                }
                else if(IAgreeValue.equals("N")){

                    // Only the terms tick is required; the loan and exchange ticks are optional,
                    // and IAgreeValue itself is not put in the request.
                    text.setText("Please accept terms & conditions.");
                    toast.show();
                    return;
                }
                else
                {
                    // Reached only when all checks pass; the values captured above are what gets
                    // sent.
                    sendAllDetails();
                }
                break;

            case R.id.iv_iAgree:

                // Each tick image toggles: the boolean tracks its state, the drawable shows it,
                // and the "Y"/"N" string is what the request carries.
                if (!isIAgreeSelected) {
                    IAgreeIV.setImageResource(R.drawable.knowmore_tick_selected);
                    isIAgreeSelected = true;
                    IAgreeValue = "Y";
                } else {
                    IAgreeIV.setImageResource(R.drawable.knowmore_tick);
                    isIAgreeSelected = false;
                    IAgreeValue = "N";
                }
                break;
            case R.id.iv_needCarLoan:

                // Its value is sent as loan_required.
                if (!isNeedCarLoanSelected) {
                    NeedCarLoanIV.setImageResource(R.drawable.knowmore_tick_selected);
                    isNeedCarLoanSelected = true;
                    NeedCarLoanValue = "Y";

                } else {
                    NeedCarLoanIV.setImageResource(R.drawable.knowmore_tick);
                    isNeedCarLoanSelected = false;
                    NeedCarLoanValue = "N";
                }

                break;
            case R.id.iv_ExchangeSellCar:

                // Its value is sent as Looking_for_car_exchange.
                if (!isExchangeSellCarSelected) {
                    ExchangeSellCarIV.setImageResource(R.drawable.knowmore_tick_selected);
                    isExchangeSellCarSelected = true;
                    ExchangeSellCarValue = "Y";

                } else {
                    ExchangeSellCarIV.setImageResource(R.drawable.knowmore_tick);
                    isExchangeSellCarSelected = false;
                    ExchangeSellCarValue = "N";
                }

                break;
            default:

                break;
        }
    }


    public void sendAllDetails() {
        // Starts from the common parameters built from the "tatahexa" private preferences, then
        // adds the form fields and fixed source and campaign tags; a common key with the same name
        // is overwritten by put.
        HashMap<String, String> params = CommonMethods.getCommonParam(getActivity().getBaseContext()
                .getSharedPreferences("tatahexa", Context.MODE_PRIVATE));

        params.put("name", CustNameText);
        params.put("mobile", CustNumberText);
        params.put("email", CustEmailText);
        params.put("city", CityText);
        params.put("utm_Source", "HexaMobileApp");
        params.put("utm_campaign", "Hexa_Oct16_mx");
        params.put("utm_model", "Hexa");
        params.put("loan_required", NeedCarLoanValue);
        params.put("Looking_for_car_exchange", ExchangeSellCarValue);
        params.put("page_source", "Android Mobile");

        // The task shows a wait dialog before it runs, and when the JSON reply arrives it
        // dismisses the dialog before reading the result.
        AsyncTaskExecutor leadTask = new AsyncTaskExecutor() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                CommonMethods.showDialog(getActivity(), getActivity().getString(R.string.plz_wait), "Loading..", true);
            }

            @Override
            protected void onTaskComplete(JSONObject result) {
                CommonMethods.dismissDialog();
                try {

                    // getString throws when the reply has no "success" key, which sends control to
                    // the catch block.
                    String jsonString = result.getString("success");
                    if (!(jsonString.isEmpty())&&jsonString!=null){
                        text.setText("Lead data pushed into CRM");
                        toast.show();

                        // Replacing this fragment with a new instance in container_body empties
                        // every field and resets all ticks to "N".
                        KnowMore QuickEnquiry = new KnowMore();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container_body, QuickEnquiry);
                        fragmentTransaction.commit();

                    }
                } catch (Exception e) {
                    // A reply without "success", such as the service's failure object, shows its message
                    text.setText(result.optString("message"));
                    toast.show();
                }

            }
        };
        // Runs the POST against the CRM endpoint with params, and the reply is handled in
        // onTaskComplete above.
        leadTask.execute("https://203.0.113.10/LeadsWeb/CRMApi.svc/RawLeadsHexa", Constants.POST, params);
    }

}
