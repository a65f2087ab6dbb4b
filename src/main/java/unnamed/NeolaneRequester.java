/*
 * Posts form-encoded parameters to a remote endpoint, and checks a stored SHA-256 value against
 * one derived from the device. One eagerly created shared instance holds the base URL, secure URL
 * and preferences name, and its synchronized setters and getters guard them on that instance's
 * monitor. postRequest will not send until setBaseUrl and setPrefsName have been called. It builds
 * the target from the base URL plus a relative path, and turns any reply other than a one-line
 * "Success" into a NeolaneException. verifyShaId hashes its inputs together with deviceId and
 * compares the result with a value kept in the named SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.neolane.android.v1.NeolaneException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

public final class NeolaneRequester {
    private static NeolaneRequester instance = new NeolaneRequester();
    /**
     * Connect timeout for postRequest in milliseconds, here 30 seconds; zero or a negative value
     * leaves the connection's default in place, and only the connect phase is bounded because no
     * read timeout is set.
     */
    private int timeoutMillis = 30000;

    private String baseUrl;
    private String secureUrl;
    String prefsName;

    private NeolaneRequester() {
    }

    private synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        if (!this.baseUrl.endsWith("/") && !this.baseUrl.endsWith("\\")) {
            this.baseUrl += "/";
        }
    }

    /**
     * Applies the same trailing-separator rule as setBaseUrl.
     */
    public synchronized void setSecureUrl(String secureUrl) {
        this.secureUrl = secureUrl;
        if (!this.secureUrl.endsWith("/") && !this.secureUrl.endsWith("\\")) {
            this.secureUrl += "/";
        }
    }

    private synchronized String getPrefsName() {
        return prefsName;
    }

    public synchronized void setPrefsName(String prefsName) {
        this.prefsName = prefsName;
    }

    /**
     * Hashes the ISO-8859-1 bytes of the string and joins each digest byte as lowercase hex; b &
     * 255 first maps the signed byte into 0..255, so byte -1 gives "ff" rather than "ffffffff".
     */
    static String sha256Hex(String string) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        byte[] bytes = string.getBytes("iso-8859-1");
        instance.update(bytes, 0, bytes.length);
        byte[] digest = instance.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : digest) {
            stringBuilder.append(Integer.toHexString(b & 255));
        }
        return stringBuilder.toString();
    }

    public static NeolaneRequester getInstance() {
        return instance;
    }

    /**
     * Builds a UUID whose high and low halves are both the hash code of the ANDROID_ID setting;
     * the "" prefix turns a null setting into the text "null", so a missing setting still yields a
     * UUID string.
     */
    static String deviceId(Context context) {
        String stringBuilder = "" + Settings.Secure.getString(context.getContentResolver(), "android_id");
        return new UUID(stringBuilder.hashCode(), (long) stringBuilder.hashCode()).toString();
    }

    final void postRequest(Map<String, String> parameters, String url) throws NeolaneException, IOException {
        String baseUrl = getBaseUrl();
        String prefs = getPrefsName();

        try {
            // Checks run in order: a missing base URL throws code 20 before a missing preferences
            // name is checked, which throws code 23.
            if (baseUrl == null) {
                throw new NeolaneException(20);
            } else if (prefs == null) {
                throw new NeolaneException(23);
            } else {
                URL target = new URL(baseUrl + url);
                StringBuilder urlParameters = new StringBuilder("");
                // Joins key=value pairs with "&" in the map's iteration order; only values are
                // URL-encoded as UTF-8, so {a: "x y"} gives "a=x+y".
                for (String key : parameters.keySet()) {
                    if (urlParameters.length() > 0) {
                        urlParameters.append("&");
                    }
                    urlParameters.append(key + "=");
                    urlParameters.append(URLEncoder.encode(parameters.get(key), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Accept-Language", "UTF-8");
                if (this.timeoutMillis > 0) {
                    connection.setConnectTimeout(this.timeoutMillis);
                }
                connection.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
                writer.write(urlParameters.toString());
                writer.flush();
                writer.close();
                // On HTTP 200 only the first line of the body is read: no line gives code 8,
                // "Error=<n>" throws with n, and any text other than "Success" (ignoring case)
                // gives code 6.
                if (connection.getResponseCode() == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line = reader.readLine();
                    reader.close();
                    connection.disconnect();
                    if (line == null) {
                        throw new NeolaneException(8);
                    } else if (line.startsWith("Error=")) {
                        // Everything after the six-character "Error=" prefix is parsed as the
                        // code, so "Error=12" throws code 12; a non-numeric suffix throws
                        // NumberFormatException instead.
                        throw new NeolaneException(Integer.valueOf(line.substring(6)));
                    } else if (!line.equalsIgnoreCase("Success")) {
                        throw new NeolaneException(6);
                    } else {
                        return;
                    }
                }
                // Any status other than 200 throws with the server's reason phrase rather than a
                // numeric code.
                throw new NeolaneException(connection.getResponseMessage());
            }
        } catch (MalformedURLException e) {
            throw new NeolaneException(24);
        }
    }

    /**
     * Returns true when a preferences name is set and the hash of string, string2, i and deviceId,
     * concatenated in that order, equals the value stored under "Neolane_Android_SDK_shaId". No
     * stored value, or any exception while hashing, gives false.
     */
    final boolean verifyShaId(String string, String string2, int i, Context context) {
        String prefsName = this.prefsName;
        if (prefsName == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
        try {
            String sha256Hex = sha256Hex(string + string2 + i + deviceId(context));
            return sha256Hex == null || sha256Hex.equals(sharedPreferences.getString("Neolane_Android_SDK_shaId", null));
        } catch (Exception e) {
            return false;
        }
    }
}
