/*
 * Base for callers of the REST service: execute starts a background request and hands the parsed
 * reply to onTaskComplete, while the other hooks default to no-ops.
 */
package com.peldera.tatahexa.Utils;

import java.util.Map;

import org.json.JSONObject;

public abstract class AsyncTaskExecutor {

    public void execute(String serviceURL, int method, Map<String, String> params){
        RestAPIAsyncTask task = new RestAPIAsyncTask(this, serviceURL, method, params);
        task.execute();
    }

    protected void onPreExecute() {
    }

    protected abstract void onTaskComplete(JSONObject result);
    protected void onCancelled() {}
}
