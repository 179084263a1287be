/*
 * Calls RestAPIService directly. GET calls to the price API succeed with or without parameters.
 * POST failures come back as a JSON object with status false and a user message, not as an
 * exception, both when nothing listens and when the reply is not JSON.
 */
package com.peldera.tatahexa;

import static org.junit.Assert.assertEquals;

import com.peldera.tatahexa.Common.Constants;
import com.peldera.tatahexa.Utils.RestAPIService;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RestAPIServiceTest {

    @Test
    public void getStaysGetWithOrWithoutParams() throws Exception {
        // Only this test starts BackendServer; the failure test points at its own addresses.
        BackendServer.start();
        HashMap<String, String> params = new HashMap<>();
        params.put("state", "Delhi");
        assertEquals("true", RestAPIService.getInstance().makeRestServiceCall(Constants.API_GET_PRICE, Constants.GET, params).getString("status"));
        assertEquals("true", RestAPIService.getInstance().makeRestServiceCall(Constants.API_GET_PRICE, Constants.GET, null).getString("status"));
    }

    @Test
    public void failuresComeBackAsStatusFalseWithTheirMessage() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "Asha");

        // nothing listens on this port: the service is down
        JSONObject down = RestAPIService.getInstance().makeRestServiceCall("http://127.0.0.1:9/app/api/storefeedback", Constants.POST, params);
        assertEquals("false", down.getString("status"));
        assertEquals("It seems you are not connected to the internet. Please try again when you have a working internet connection.",
                down.getString("message"));

        // Port 0 lets the system pick a free port, which is read back with getAddress.
        HttpServer notJson = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notJson.createContext("/", exchange -> {
            // A length of 0 makes the body chunked, and it ends when the stream closes.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("<html>maintenance</html>".getBytes());
            }
        });
        notJson.start();
        try {
            JSONObject garbled = RestAPIService.getInstance().makeRestServiceCall(
                    "http://127.0.0.1:" + notJson.getAddress().getPort() + "/app/api/storefeedback", Constants.POST, params);
            assertEquals("false", garbled.getString("status"));
            // A reply that is not JSON gives this message, which differs from the connection
            // message.
            assertEquals("We are unable to process your request. Please try again.", garbled.getString("message"));
        } finally {
            notJson.stop(0);
        }
    }
}
