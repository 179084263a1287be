/*
 * Shows the discover screen and uploads the stored push registration id to the backend while it
 * has not yet been accepted. onCreate sets the shared menu background. onCreateView inflates the
 * layout, reads gcm_updated from the private "user" preferences, and starts CallForStoreGCM when
 * that id is non-empty and GlobalVariables.GCM_ID_SENT_TO_SERVER is still 0. The task posts the id
 * on a background thread, sets that flag to 1 only on a Success reply, and shows the server's
 * message through the activity's UI thread. Each resume sends a screen-view hit.
 */
package com.peldera.tatahexa.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class DiscoverHexa extends Fragment {
    private View parentView;
    private ActivityMain parentActivity;

    /**
     * Filled from preferences in onCreateView and read by the background task, so it must be set
     * before execute is called.
     */
    private  String gcm_id="";

    public static DiscoverHexa newInstance() {
        DiscoverHexa fragment = new DiscoverHexa();
        return fragment;
    }


    public DiscoverHexa() {
        // Required empty public constructor
    }
    public interface OnFragmentInteractionListener {

    }
    /**
     * Set here rather than in onCreateView, so it runs once per fragment instance and not on each
     * rebuild of the view.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMain.Layout_AllMenus.setBackgroundResource(R.drawable.vignette_large);
    }
    public void onResume() {
        super.onResume();
        ActivityMain.mTracker.setScreenName("Discover Hexa Screen");
        ActivityMain.mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_discoverhexa, container, false);
        parentActivity=(ActivityMain)getActivity();
        SharedPreferences prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        gcm_id=prefs.getString("gcm_updated","");
        // An empty string means no id has been saved yet. The flag blocks a second upload after
        // one has succeeded, including one started from Home, which checks the same flag. A failed
        // upload leaves the flag at 0, so the next view creation tries again.
        if (!(gcm_id).equalsIgnoreCase("")&& GlobalVariables.GCM_ID_SENT_TO_SERVER==0) {
           new CallForStoreGCM().execute();
        }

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

            // The body is form-encoded with two fields: the saved id as gcm_regid and platform
            // fixed to android.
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

                // Any status other than 200 is dropped without a message. On 200 the body must be
                // a JSON object with status and message keys; otherwise JSONObject throws and the
                // exception is only printed.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                {
                    respJsonStr =  EntityUtils.toString(response.getEntity());
                    System.out.println("************ LOGIN API response ************* :\n "+respJsonStr) ;
                    try {

                        JSONObject jsonObject=new JSONObject(respJsonStr);
                        String status=jsonObject.getString("status");
                        String message=jsonObject.getString("message");
                        // Compared without regard to case, so "success" also counts; both branches
                        // show the server's message.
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
            // Reached after the checked exceptions above are caught, so the client's connections
            // are released on failed runs as well as successful ones.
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
     * Written on the background thread and read only there, right after it is set.
     */
    private String respJsonStr;




}
