/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served.
 * Only the members the app calls: it keeps the defaults read from an XML defaults resource and the
 * values fetched; fetchAndActivate() makes fetched values active. There is no Remote Config server
 * here, so a fetch activates what setValues() last handed in (nothing by default) and the app runs
 * on its defaults.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Returns the settings themselves; the library returns a FirebaseRemoteConfigInfo that holds
     * them together with the last fetch's status and time.
     */
    public FirebaseRemoteConfigSettings getInfo() {
        return settings;
    }

    /** Reads a defaults map (defaultsMap / entry / key, value) from an XML resource. */
    public void setDefaults(int resourceId) {
        defaults.clear();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the defaults resource " + resourceId, e);
        }
    }

    /** Values that a fetch brings (what a Remote Config server would answer). */
    public synchronized void setValues(Map<String, String> values) {
        fetched.clear();
        fetched.putAll(values);
    }

    /** Activates the fetched values; the task's result tells whether anything was activated. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        // Takes true, 1, yes, on and y as true; the library also takes t.
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("on") || value.equalsIgnoreCase("y");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
