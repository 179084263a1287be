/*
 * Performs one blocking HTTP request and turns the reply into a JSONObject, falling back to a
 * {"status":"false","message":...} object when the body is empty or any step fails. It is reached
 * through a lazily created shared instance that keeps no state between calls. The caller must be
 * off the UI thread, as RestAPIAsyncTask arranges, because Android rejects network access on the
 * main thread.
 */
package com.peldera.tatahexa.Utils;

import android.util.Log;

import com.peldera.tatahexa.Common.Constants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RestAPIService {

    private static final String TAG = "RestAPIServiceLogs";

    private static RestAPIService restService;

    private RestAPIService(){}

    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static RestAPIService getInstance(){
        if(restService == null){
            restService = new RestAPIService();
        }
        return restService;
    }

    /**
     * Returns null only when building a fallback object throws JSONException; on every other path
     * the caller gets an object.
     */
    public JSONObject makeRestServiceCall(String serviceUrl, int method, Map<String, String> params){
        
        String requestJson = null;
        String response = null;
        JSONObject result = null;

        HttpURLConnection connection = null;

        try {
            Log.i("RestAPIService","*Service URL* makeRestAPIService Json Request :: " + serviceUrl);
            Log.i("RestAPIService","*Service Params* Json Request params :: " + (params != null ? new JSONObject(params).toString() : null));
            URL url = new URL(serviceUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            // anything other than POST is sent as GET
            if(method == Constants.POST){
                connection.setRequestMethod("POST");
            }
            else{
                connection.setRequestMethod("GET");
            }

            // Params go out as a JSON body on POST. A GET writes no body, as writing one would turn
            // it into a POST. Null or empty params mean no body is written.
            if(method == Constants.POST && params != null && !params.isEmpty()){
                // setDoOutput must come before getOutputStream, which also connects the request.
                connection.setDoOutput(true);
                requestJson = new JSONObject(params).toString();
                OutputStream requestOutputStream = new BufferedOutputStream(connection.getOutputStream());
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                requestOutputStream.write(requestJson.getBytes());
                try {
                    requestOutputStream.close();
                } catch (IOException ex) {
                }
            }

            try {
                // Failures here are swallowed; getInputStream below connects if needed and throws
                // the real IOException.
                connection.connect();
            } catch (Exception ex) {
            }
            // On an HTTP error status such as 404 or 500, getInputStream throws an IOException, so
            // the reply gets the no-internet message below.
            InputStream responseInputStream = new BufferedInputStream(connection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseInputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine drops line breaks; the JSON still parses because they are only whitespace
            // between tokens.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            try {
                reader.close();
            }  catch (IOException ex) {
            }
            response = builder.toString();
            // An empty body, as with a 204 reply, gets the generic try-again message.
            if (response != null && !response.isEmpty()){
                Log.i(TAG, "makeRestAPIService Json Response : \n"+response);
                // A non-JSON body, for example the plain text OK, throws JSONException here; that
                // is not an IOException, so it lands in the generic catch.
                result = new JSONObject(response);
            } else {
                try{
                    result = new JSONObject("{\"status\":\"false\",\"message\":\"We are unable to process your request. Please try again later.\"}");
                }catch (JSONException e) {
                    result = null;
                }
            }

        }
        catch (IOException e) {
            // Covers an unreachable host, a malformed URL (MalformedURLException is an
            // IOException) and HTTP error statuses alike.
            try{
                result = new JSONObject("{\"status\":\"false\",\"message\":\"It seems you are not connected to the internet. Please try again when you have a working internet connection.\"}");
            }catch (JSONException ee) {
                result = null;
            }
        } catch (Exception e){
            e.printStackTrace();
            try{
                result = new JSONObject("{\"status\":\"false\",\"message\":\"We are unable to process your request. Please try again.\"}");
            }catch (JSONException ee) {
                result = null;
            }
        }
        finally {
            if(connection != null){
                // drain the error stream before disconnecting
                InputStream tempResponseInputStream = connection.getErrorStream();
                if(tempResponseInputStream != null){
                    try {
                        // Reads only what is already buffered, in 8192-byte chunks, and discards
                        // it.
                        byte[] tempStream = new byte[8192];
                        while ( tempResponseInputStream.available() > 0) {
                            tempResponseInputStream.read(tempStream);
                        }
                    } catch ( IOException ex ) {
                    }
                }
                connection.disconnect();
            }
        }
        return result;
    }
}
