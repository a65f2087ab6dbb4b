/*
 * Process-wide singleton that routes typed reads and writes to one EncryptedPreferences store. An
 * instance must be created through initializeInstance2 or initAndGetInstance before getInstance is
 * called; otherwise getInstance throws IllegalStateException. Most string, long and set calls
 * forward the applyChanges flag; the boolean calls and remove do not. The account getters turn
 * missing or empty values into an empty string, and clearUserData drops a fixed list of keys.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.Set;

public class PreferencesManager {

    public final EncryptedPreferences preferences;
    /**
     * Public and mutable. Every call that forwards it reads its value at call time, so changing it
     * affects all later such calls on the shared instance.
     */
    public boolean applyChanges = true;
    private static PreferencesManager instance;
    private static final LatLng DEFAULT_LOCATION = new LatLng(47.216266, -1.548827);
    private final Location location;

    private PreferencesManager(Context context) {
        preferences = new EncryptedPreferences(context, "com.accenture.bradeza.PREFERENCE_FILE_KEY");
        location = new Location("");
        this.location.reset();
        this.location.setLatitude(this.DEFAULT_LOCATION.latitude);
        this.location.setLongitude(this.DEFAULT_LOCATION.longitude);
    }

    /**
     * Synchronized, and the first call wins: once an instance exists, later contexts are ignored.
     */
    public static synchronized void initializeInstance2(Context context) {
        if (instance == null)
            instance = new PreferencesManager(context);
    }

    public static synchronized PreferencesManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(PreferencesManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * Never returns null, since it initializes first while holding the same class lock.
     */
    public static synchronized PreferencesManager initAndGetInstance(Context context) {
        initializeInstance2(context);
        return instance;
    }

    /**
     * A null value removes the key instead of storing null; setStringSync has no such check.
     */
    public final void setString(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            preferences.setString(key, value, applyChanges);
        }
    }

    public final void setStringSync(String key, String value) {
        preferences.setStringSynchronously(key, value, applyChanges);
    }

    public final String getString(String key) {
        // Passes null as the default, so an absent key reads as null.
        return preferences.getString(key, null, applyChanges);
    }

    public final String getString(String key, String defValue) {
        return preferences.getString(key, defValue, applyChanges);
    }

    public final void setLong(String key, long value) {
        preferences.setLong(key, value, applyChanges);
    }

    /**
     * 0L is passed as the default for an absent key.
     */
    public final long getLong(String key) {
        return preferences.getLong(key, 0L, applyChanges);
    }

    public final void setStringSet(String key, Set<String> values) {
        preferences.setStringSet(key, values, applyChanges);
    }

    public final Set<String> getStringSet(String key) {
        return preferences.getStringSet(key, applyChanges);
    }

    public final void setBoolean(String key, boolean value) {
        preferences.setBoolean(key, value);
    }

    public final boolean getBoolean(String key) {
        return preferences.getBoolean(key);
    }

    public final void remove(String key) {
        preferences.remove(key);
    }

    /**
     * Only the listed keys are removed; every other stored key is kept.
     */
    public final void clearUserData() {
        preferences.remove("com.accenture.renault.LOGIN_ID");
        preferences.remove("com.accenture.renault.CURRENT_CAR_VIN");
        preferences.remove("com.accenture.renault.CURRENT_CAR_VIN");
        preferences.remove("WIRED_ACCOUNT_ID");
        preferences.remove("com.accenture.renault.WIRED_ACCESS_TOKEN");
        preferences.remove("PERSON_ID");
        preferences.remove("KAMEREON_TOKEN");
        preferences.remove("KAMEREON_TOKEN_TIMESTAMP");
        preferences.remove("IS_ELECTRIC");
        preferences.remove("DISPLAY_EGUIDES");
        preferences.remove("WIRED_COUNTRY");
        preferences.remove("LAST_DATE_RECEIVE_OTS_NOTIFICATION");
        preferences.remove("TOKEN_MESSAGING_SAVE_TO_SERVER");
        preferences.remove("non_appairable_vehicle_show");
    }

    /**
     * Unlike the account getters below, this returns null when no VIN is stored.
     */
    public final String getCurrentCarVin() {
        return preferences.getString("com.accenture.renault.CURRENT_CAR_VIN", null, applyChanges);
    }

    /**
     * Writes directly, bypassing setString's null-to-remove rule.
     */
    public final void setCurrentCarVin(String vin) {
        preferences.setString("com.accenture.renault.CURRENT_CAR_VIN", vin, applyChanges);
    }

    public final String getWiredAccountId() {
        String accountId = preferences.getString("WIRED_ACCOUNT_ID", null, applyChanges);
        // Null and empty both map to an empty string, so callers can use the result without a null
        // check.
        return TextUtils.isEmpty(accountId) ? "" : accountId;
    }

    public final String getPersonId() {
        String accountId = preferences.getString("PERSON_ID", null, applyChanges);
        return TextUtils.isEmpty(accountId) ? "" : accountId;
    }

    public final String getWiredToken() {
        String accessToken = preferences.getString("com.accenture.renault.WIRED_ACCESS_TOKEN", null, applyChanges);
        return TextUtils.isEmpty(accessToken) ? "" : accessToken;
    }

    public final String getLoginId() {

        String loginId = preferences.getString("com.accenture.renault.LOGIN_ID", null, applyChanges);
        return TextUtils.isEmpty(loginId) ? "" : loginId;
    }

    public final String getWiredCountry() {
        String wiredCountry = preferences.getString("WIRED_COUNTRY", null, applyChanges);
        return TextUtils.isEmpty(wiredCountry) ? "" : wiredCountry;
    }
}
