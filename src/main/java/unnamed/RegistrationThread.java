/*
 * Registers a device with the Neolane server on its own thread and records that it did so. run
 * serializes the extra parameters and hashes them. Only when the requester has a prefsName and
 * verifyShaId returns false does it post the device details, store a new SHA id in the requester's
 * shared preferences and drop older separate keys. The run then ends in onComplete; a caught
 * IOException or NeolaneException goes to its own callback, all on this thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.neolane.android.v1.NeolaneException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class RegistrationThread extends Thread {

    final NeolaneRegistration registration;
    final String registrationToken;
    final String userKey;
    final Map additionalParams;
    final Object tag;
    final Context context;
    final NeolaneRegistration.RegistrationCallback callback;

    public RegistrationThread(NeolaneRegistration registration, String registrationToken, String userKey, Context context, NeolaneRegistration.RegistrationCallback callback) {
        this.registration = registration;
        this.registrationToken = registrationToken;
        this.userKey = userKey;
        // This constructor leaves additionalParams and tag null, so run serializes an empty map
        // and every callback receives a null tag.
        this.additionalParams = null;
        this.context = context;
        this.callback = callback;
        this.tag = null;
    }

    @Override
    public final void run() {
        try {
            NeolaneRequester neolane = registration.neolane;
            String registrationToken = this.registrationToken;
            String userKey = this.userKey;
            Map additionalParams = this.additionalParams;
            Context context = this.context;

            if (additionalParams == null) {
                additionalParams = new HashMap();
            }
            String additionalParametersStr = NeolaneParams.serialize(additionalParams);
            int additionalParametersHashCode = additionalParametersStr.hashCode();

            if (neolane.prefsName != null && !neolane.verifyShaId(registrationToken, userKey, additionalParametersHashCode, context)) {
                Map<String, String> params = new HashMap<>();
                params.put("registrationToken", registrationToken);
                params.put("mobileAppUuid", neolane.prefsName);
                params.put("userKey", userKey);
                params.put("deviceImei", NeolaneRequester.deviceId(context));
                params.put("deviceName", Build.DEVICE);
                params.put("deviceModel", Build.MODEL);
                params.put("deviceBrand", Build.BRAND);
                params.put("deviceManufacturer", Build.MANUFACTURER);
                params.put("osName", "android");
                params.put("osVersion", Build.VERSION.RELEASE);
                params.put("osLanguage", context.getResources().getConfiguration().locale.getDisplayName());
                params.put("additionalParams", additionalParametersStr);

                // If the post throws, the preference edits below are skipped and no new SHA id is
                // stored.
                neolane.postRequest(params, "nms/mobile/1/registerAndroid.jssp");

                SharedPreferences preferences = context.getSharedPreferences(neolane.prefsName, 0);
                SharedPreferences.Editor editor = preferences.edit();

                try {
                    // The input is the plain concatenation of token, user key, parameter hash and
                    // device id; for token "t", key "u" and hash 42 it is "tu42" followed by the
                    // device id.
                    String token = NeolaneRequester.sha256Hex(registrationToken + userKey + additionalParametersHashCode + NeolaneRequester.deviceId(context));
                    if (token != null) {
                        editor.putString("Neolane_Android_SDK_shaId", token);
                    }
                    // Older separate entries for token, user key and parameter hash are removed,
                    // leaving only the combined SHA id.
                    if (preferences.getString("Neolane_Android_SDK_registrationToken", null) != null) {
                        editor.remove("Neolane_Android_SDK_registrationToken");
                    }
                    if (preferences.getString("Neolane_Android_SDK_userKey", null) != null) {
                        editor.remove("Neolane_Android_SDK_userKey");
                    }
                    if (preferences.getInt("Neolane_Android_SDK_additionalParameters", 0) != 0) {
                        editor.remove("Neolane_Android_SDK_additionalParameters");
                    }

                } catch (NoSuchAlgorithmException e) {
                    // Digest and encoding failures become NeolaneException with code 3 and reach
                    // onNeolaneException.
                    throw new NeolaneException(3);
                } catch (UnsupportedEncodingException e) {
                    throw new NeolaneException(3);
                }

                // commit writes the edits synchronously on this thread, so they are stored before
                // onComplete runs.
                editor.commit();
            }

            callback.onComplete(null, tag);

        } catch (IOException e) {
            callback.onIOException(e, tag);
        } catch (NeolaneException e) {
            callback.onNeolaneException(e, tag);
        }
    }
}
