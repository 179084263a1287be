// Stand-in for the app's backends, which are not to be had here: the CRM's lead API and the feedback
// API (HTTPS only, as they take personal data), the app backend's push-id registration (HTTPS) and the
// price service. It runs in the test JVM on com.sun.net.httpserver: HTTP on 127.0.0.1:18089, which the
// JVM's http.proxyHost setting sends the app's http:// URLs to, and HTTPS on 127.0.0.1:443 for
// www.app-backend.example (stubs/net/hosts) and for https:// URLs of 203.0.113.10, which https.proxyHost
// sends as CONNECT requests to the tunnel on 127.0.0.1:18443 (certificate stubs/net/server.p12).
// What it stores is kept in memory and appended to target/backend/.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {

    public static final int HTTP_PORT = 18089;
    public static final int HTTPS_PORT = 443;
    public static final int TUNNEL_PORT = 18443;
    private static final String[] LEAD_FIELDS = {"name", "mobile", "email", "city"};
    private static final String[] FEEDBACK_FIELDS = {"name", "mobile", "email", "drive_date", "model_variant",
            "question_one", "question_two", "question_three", "question_four", "question_five", "question_six",
            "question_seven", "question_eight", "question_nine", "question_ten", "question_eleven"};

    public static final List<JSONObject> leads = Collections.synchronizedList(new ArrayList<>());
    public static final List<JSONObject> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** gcm_regid to platform, one entry per id. */
    public static final Map<String, String> registrations = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private static HttpServer http;
    private static HttpsServer https;

    private BackendServer() {
    }

    /** Starts both listeners once per JVM class loader; later calls return at once. */
    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
        http.createContext("/", BackendServer::handle);
        http.start();

        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/net/server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", BackendServer::handle);
        https.start();

        ServerSocket tunnels = new ServerSocket(TUNNEL_PORT, 0, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (true) {
                Socket client = tunnels.accept();
                daemon(() -> tunnel(client));
            }
        });
    }

    private interface Work {
        void run() throws Exception;
    }

    private static void daemon(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Exception e) {
                // the other side closed the connection
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers the CONNECT request that ends with an empty line, then joins the client to the HTTPS listener. */
    private static void tunnel(Socket client) throws IOException {
        try (Socket server = new Socket("127.0.0.1", HTTPS_PORT); client) {
            InputStream in = client.getInputStream();
            String end = "\r\n\r\n";
            for (int matched = 0, b; matched < end.length(); ) {
                if ((b = in.read()) < 0) {
                    return;
                }
                matched = b == end.charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                in.transferTo(server.getOutputStream());
                server.shutdownOutput();
            });
            server.getInputStream().transferTo(client.getOutputStream());
        }
    }

    /** Forgets what was stored, so that each test starts from an empty backend. */
    public static void clear() {
        leads.clear();
        feedbacks.clear();
        registrations.clear();
        requests.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(path);
        boolean secure = exchange instanceof HttpsExchange;
        String answer;
        try {
            if (secure && path.equals("/LeadsWeb/CRMApi.svc/RawLeadsHexa")) {
                answer = lead(new JSONObject(body));
            } else if (secure && path.equals("/app/api/storefeedback")) {
                answer = feedback(new JSONObject(body));
            } else if (path.equals("/hexaapp/api/register")) {
                answer = register(form(body));
            } else if (path.equals("/api/price") && exchange.getRequestMethod().equals("GET")) {
                answer = new String(Files.readAllBytes(Paths.get("stubs/backend/price.json")), StandardCharsets.UTF_8);
            } else {
                reply(exchange, 404, "{\"status\":\"false\",\"message\":\"No such endpoint: " + path + "\"}");
                return;
            }
        } catch (JSONException e) {
            answer = "{\"status\":\"false\",\"message\":\"The request body is not JSON.\"}";
        }
        reply(exchange, 200, answer);
    }

    private static String lead(JSONObject lead) throws JSONException, IOException {
        String missing = missing(lead, LEAD_FIELDS);
        if (missing != null) {
            return new JSONObject().put("status", "false").put("message", "Missing field: " + missing).toString();
        }
        int number;
        synchronized (leads) {
            leads.add(lead);
            number = leads.size();
        }
        store("leads", lead.toString());
        return new JSONObject().put("success", number).toString();
    }

    private static String feedback(JSONObject feedback) throws JSONException, IOException {
        String missing = missing(feedback, FEEDBACK_FIELDS);
        if (missing != null) {
            return new JSONObject().put("msg", "Missing field: " + missing).toString();
        }
        feedbacks.add(feedback);
        store("feedback", feedback.toString());
        return new JSONObject().put("msg", "Feedback added successfully.").toString();
    }

    private static String register(Map<String, String> form) throws JSONException, IOException {
        String id = form.get("gcm_regid");
        if (id == null || id.isEmpty()) {
            return new JSONObject().put("status", "Failure").put("message", "gcm_regid is required").toString();
        }
        if (registrations.putIfAbsent(id, form.get("platform")) != null) {
            return new JSONObject().put("status", "Success").put("message", "Device already registered").toString();
        }
        store("registrations", id + " " + form.get("platform"));
        return new JSONObject().put("status", "Success").put("message", "Device registered").toString();
    }

    private static String missing(JSONObject object, String[] fields) {
        for (String field : fields) {
            if (object.optString(field).isEmpty()) {
                return field;
            }
        }
        return null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static synchronized void store(String name, String line) throws IOException {
        File dir = new File("target/backend");
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, name + ".txt"), true)) {
            out.write(line + "\n");
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
