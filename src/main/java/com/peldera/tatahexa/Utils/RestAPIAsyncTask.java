/*
 * Adapts an AsyncTaskExecutor to AsyncTask: the REST call runs off the UI thread, while the
 * executor's pre-execute, completion and cancel hooks run on the UI thread around it.
 */
package com.peldera.tatahexa.Utils;

import android.os.AsyncTask;

import java.util.Map;

import org.json.JSONObject;

public class RestAPIAsyncTask extends AsyncTask<Void, Integer, JSONObject> {

    private String serviceUrl;
    private int method;
    private Map<String, String> params;

    private AsyncTaskExecutor asyncTaskExecutor;

    /**
     * Hidden so that every task is built with an executor and its request data.
     */
    private RestAPIAsyncTask(){}

    public RestAPIAsyncTask(AsyncTaskExecutor asyncTaskExecutor, String serviceUrl, int method, Map<String, String> params){
        this.serviceUrl = serviceUrl;
        this.method = method;
        this.params = params;
        this.asyncTaskExecutor = asyncTaskExecutor;
    }

    @Override
    protected void onPreExecute() {
        asyncTaskExecutor.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(Void... arg0) {
        return RestAPIService.getInstance().makeRestServiceCall(serviceUrl, method, params);
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // result can be null when even the fallback JSON could not be built.
        asyncTaskExecutor.onTaskComplete(result);
    }

    @Override
    protected void onCancelled() {
        asyncTaskExecutor.onCancelled();
    }
}
