/*
 * Holds mutable SDK-wide settings, callbacks and small caches as public fields that callers read
 * and write directly. getInstance creates one shared object on its first call and returns that
 * object afterwards. The public constructor still allows separate instances that do not share that
 * state. cacheUriDescription is the only method with logic, and it bounds the URI-to-description
 * map.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.OnSdkDismissedCallback;
import com.instabug.library.OnSdkInvokedCallback;
import com.instabug.library.invocation.OnInvokeCallback;
import com.instabug.library.model.Report;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class SdkConfig {
    public static SdkConfig instance;
    public int sessionCount;
    public long lastSyncTime;
    public boolean enabled;
    public Locale locale = null;
    public int lastState = -2;
    public boolean debugMode = false;
    public boolean shakingEnabled = false;
    public boolean screenshotEnabled = false;
    public boolean recording = false;
    public int timeoutMillis = 30000;
    public boolean visualUserStepsEnabled = true;
    public boolean attachmentsEnabled = false;
    public boolean chatsEnabled = false;
    public boolean crashReportingEnabled = false;
    public Feature.State featureState = Feature.State.DISABLED;
    /**
     * WeakReference does not override equals, so the set compares references by identity, and the
     * same view wrapped twice is stored twice.
     */
    public Collection<WeakReference<View>> trackedViews = new HashSet<>();
    public boolean trackingEnabled = true;
    public String userIdentifier = null;
    public ArrayList<String> tags = new ArrayList<>();
    /**
     * Insertion order lets cacheUriDescription find the oldest key first; the capacity matches its
     * 10-entry cap.
     */
    public LinkedHashMap<Uri, String> uriDescriptions = new LinkedHashMap<>(10);
    public int maxAttachments;
    public OnSdkDismissedCallback onSdkDismissedCallback;
    public InstabugCustomTextPlaceHolder customTextPlaceHolder;
    public Report.OnReportCreatedListener onReportCreatedListener;
    public OnInvokeCallback onInvokeCallback;
    public OnSdkInvokedCallback onSdkInvokedCallback;

    public static SdkConfig getInstance() {
        SdkConfig instance;
        if ((instance = SdkConfig.instance) == null) {
            instance = new SdkConfig();
            SdkConfig.instance = instance;
        }
        return instance;
    }

    // Keeps at most 10 entries; the oldest one is dropped to make room for a new key.
    public final void cacheUriDescription(Uri key, String value) {
        LinkedHashMap<Uri, String> currentDescriptions = uriDescriptions;
        if (currentDescriptions != null) {
            // An existing key is replaced in place with no eviction. A new key at 10 entries first
            // removes the earliest inserted one, leaving 9, and the put then restores 10.
            if (currentDescriptions.size() == 10 && !uriDescriptions.containsKey(key)) {
                Uri firstKey = uriDescriptions.keySet().iterator().next();
                uriDescriptions.remove(firstKey);
            }
            uriDescriptions.put(key, value);
        }
    }

    public SdkConfig() {
    }
}
