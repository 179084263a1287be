/*
 * Registers the device with Google Cloud Messaging on a background thread, then saves the returned
 * registration id under "gcm_updated" in the private "user" preferences on the UI thread.
 */
package com.peldera.tatahexa.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.peldera.tatahexa.Common.Constants;

import java.io.IOException;

public class GCMTask extends AsyncTask<String, Void, String> implements Constants {

	private Context context;
    private GoogleCloudMessaging gcm;
    private String gcm_id;
	public GCMTask(Context context){
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String doInBackground(String... arg0) {
      try
        {
            if (gcm == null)
            {
                gcm = GoogleCloudMessaging.getInstance(context);
            }
            gcm_id = gcm.register("YOUR_GCM_SENDER_ID");

        } catch (IOException e)
        {

        }
		// If register throws IOException the error is dropped and gcm_id keeps its earlier value,
		// null on a fresh task, which onPostExecute then stores as it is.
		return gcm_id;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		SharedPreferences prefs = context.getSharedPreferences("user",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("gcm_updated", result);
		editor.commit();
		Log.i("Splash Screen","GCM Id :::::::::::::::::::: "+result);
	}
}
