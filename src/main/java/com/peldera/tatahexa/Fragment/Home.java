/*
 * Shows the home screen, uploads the stored push registration id to the backend while it has not
 * yet been accepted, and opens the terms screen when its text link is tapped. onCreate sets the
 * shared menu background and resets GlobalVariables.HomeTVopen. onCreateView inflates the layout,
 * starts CallForStoreGCM if the id from the "user" preferences is non-empty and
 * GlobalVariables.GCM_ID_SENT_TO_SERVER is 0, and wires the link. The task posts the id off the UI
 * thread, sets that flag to 1 only on a Success reply, and shows the server's message on the
 * activity's UI thread. Each resume sends a screen-view hit.
 */
package com.peldera.tatahexa.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.peldera.tatahexa.Common.GlobalVariables;
import com.peldera.tatahexa.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Home extends Fragment {
    private View parentView;
    private ActivityMain parentActivity;

    /**
     * Read from preferences in onCreateView before the task starts, and used by the task as the
     * value it uploads.
     */
    private  String gcm_id="";

    public static Home newInstance() {
        Home fragment = new Home();
        return fragment;
    }

    private TextView terms_condition_tv_home;

    public Home() {
        // Required empty public constructor
    }
    public interface OnFragmentInteractionListener {

    }
    /**
     * Runs once per fragment instance, before the view exists, and changes only activity-wide
     * state.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_small);
        GlobalVariables.HomeTVopen=0;


    }
    /**
     * One screen-view hit per resume, so returning to the home screen counts again.
     */
    public void onResume() {
        super.onResume();
        ActivityMain.mTracker.setScreenName("Home Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_home, container, false);
        parentActivity=(ActivityMain)getActivity();
        terms_condition_tv_home=(TextView)parentView.findViewById(R.id.terms_condition_tv_home);
        SharedPreferences prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        gcm_id=prefs.getString("gcm_updated","");
        // An empty string means no id has been saved yet. The flag stops a repeat upload after a
        // success, including one started from DiscoverHexa, which checks the same flag. A failure
        // leaves it at 0, so the next view creation retries.
        if (!(gcm_id).equalsIgnoreCase("")&& GlobalVariables.GCM_ID_SENT_TO_SERVER==0) {
           new CallForStoreGCM().execute();
        }

        // Replaces whatever is in container_body with a new terms screen on each tap.
        terms_condition_tv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TermsAndConditions termsAndConditions = new TermsAndConditions();
                android.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // The animations must be set before replace so that they apply to that operation.
                fragmentTransaction.setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_left);
                fragmentTransaction.setTransition(android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(R.id.container_body, termsAndConditions);

                // commit only schedules the swap, so the logos below are hidden in this same
                // click, before the swap runs.
                fragmentTransaction.commit();

                ActivityMain.knowmore_logo.setVisibility(View.GONE);
                ActivityMain.tatahexa_logo.setVisibility(View.GONE);
                ActivityMain.tata_logo.setVisibility(View.GONE);
            }
        });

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


    // -------------- Call for Store GCM ID in Server  ---------------//

    private class CallForStoreGCM extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            String url = "https://www.app-backend.example/hexaapp/api/register";
            HttpClient client = new DefaultHttpClient();

            Log.i("Login","Do in back");
            final HttpPost post = new HttpPost(url);

            // The body is form-encoded with the saved id as gcm_regid and platform fixed to
            // android.
            final List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>(2);
            pairs.add(new BasicNameValuePair("gcm_regid", gcm_id));
            pairs.add(new BasicNameValuePair("platform", "android"));

            try {
                post.setEntity(new UrlEncodedFormEntity(pairs));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            try {
                HttpResponse response = client.execute(post);     // execute the request

                // Statuses other than 200 are ignored without a message. On 200 the body must be a
                // JSON object with status and message keys; otherwise the exception is caught and
                // only printed.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                {
                    respJsonStr =  EntityUtils.toString(response.getEntity());
                    System.out.println("************ LOGIN API response ************* :\n "+respJsonStr) ;
                    try {

                        JSONObject jsonObject=new JSONObject(respJsonStr);
                        String status=jsonObject.getString("status");
                        String message=jsonObject.getString("message");
                        // Compared without regard to case; the server's message is shown whether
                        // or not the upload was accepted.
                        if(status.equalsIgnoreCase("Success"))
                        {
                            GlobalVariables.GCM_ID_SENT_TO_SERVER=1;
                            showToast(message);

                        }
                        else
                        {
                            showToast(message);

                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs after the checked exceptions above are caught, so connections are released on
            // failed runs as well as successful ones.
            client.getConnectionManager().shutdown();
            return null;
        }

        // Toasts have to be shown from the UI thread
        private void showToast(final String message) {
            // The activity kept when the view was made, as the user may have left this screen
            // before the reply arrives.
            final Activity activity = parentActivity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity,message, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        protected void onPreExecute() {

            Log.i("Login  ", "onPreExecute ");


        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


        }
    }

    /**
     * Holds the raw reply body; written and read only inside doInBackground.
     */
    private String respJsonStr;



}
