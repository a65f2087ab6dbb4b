/*
 * Stand-in for the Gigya socialize SDK v3 (com.gigya.socialize.android.GSAPI), which is not
 * served. The members the app calls to start the SDK, send requests and end a session: it keeps
 * the application context, the API key and the data centre it was started with, and the signed-in
 * session (none until a sign-in sets one). Requests are form posts of the parameters to
 * <base>/<method>, where <base> is the back-end setting (system property "remote.config.url",
 * the stand-in server of stubs/backend), else the data centre's accounts host; the answer's JSON
 * becomes the GSResponse, handed to the listener on the main thread. A sign-in answer carrying
 * sessionInfo opens the session, whose token goes with the following requests.
 */
package com.gigya.socialize.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GSAPI {

    private static GSAPI instance;

    /** The signed-in session, or null. */
    public GSSession session;

    private Context appContext;
    private String apiKey;
    private String domain;

    public static synchronized GSAPI getInstance() {
        if (instance == null) {
            instance = new GSAPI();
        }
        return instance;
    }

    public void initialize(Context context, String apiKey, String domain) {
        this.appContext = context.getApplicationContext();
        this.apiKey = apiKey;
        this.domain = domain;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getAPIKey() {
        return apiKey;
    }

    public String getDomain() {
        return domain;
    }

    public GSSession getSession() {
        return session;
    }

    /**
     * The session lives in memory only; the SDK also saves it on the device so that a sign-in
     * outlasts an app restart.
     */
    public void setSession(GSSession session) {
        this.session = session;
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Sends [method] with [params]; [listener] gets the response (error 500001 on a failed call). */
    public void sendRequest(final String method, final GSObject params, final GSResponseListener listener, final Object context) {
        executor.execute(() -> {
            GSResponse response;
            try {
                response = post(method, params);
            } catch (Exception e) {
                GSObject data = new GSObject();
                data.put("errorMessage", String.valueOf(e.getMessage()));
                response = new GSResponse(500001, data);
            }
            final GSResponse answer = response;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onGSResponse(method, answer, context));
            }
        });
    }

    private GSResponse post(String method, GSObject params) throws Exception {
        String base = System.getProperty("remote.config.url", "https://accounts." + domain + "/");
        StringBuilder form = new StringBuilder();
        append(form, "apiKey", apiKey);
        GSSession current = session;
        // Only the token goes with the request; the SDK also signs each request with the session
        // secret (timestamp, nonce and signature), which this stub never does, so the secret is
        // kept but unused.
        if (current != null && current.isValid()) {
            append(form, "oauth_token", current.getToken());
        }
        for (Map.Entry<String, Object> entry : params.toMap().entrySet()) {
            append(form, entry.getKey(), String.valueOf(entry.getValue()));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + method).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        int status = connection.getResponseCode();
        String body = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
        connection.disconnect();
        GSObject data = new GSObject(body);
        GSResponse response = new GSResponse(data.getInt("errorCode", status >= 400 ? status : 0), data);
        if (response.errorCode == 0 && data.containsKey("sessionInfo")) {
            JSONObject info = new JSONObject(data.getString("sessionInfo", "{}"));
            session = new GSSession(info.optString("sessionToken", null), info.optString("sessionSecret", null), info.optLong("expires_in", -1));
        }
        return response;
    }

    private static void append(StringBuilder form, String key, String value) throws Exception {
        if (form.length() > 0) form.append('&');
        form.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) return "{}";
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }

    /** Ends the session. */
    public void logout() {
        // Drops the session locally and nothing more; the SDK's logout also sends a logout call to
        // the server.
        session = null;
    }
}
