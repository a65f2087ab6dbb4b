package unnamed;

import com.instabug.survey.OnDismissCallback;
import com.instabug.survey.OnShowCallback;

import java.util.concurrent.TimeUnit;

/**
 * Proxy class to access {@link SurveyState} and {@link SurveyPrefs}
 */
public final class SurveyPreferences {
    /**
     * Equals 604800000 milliseconds.
     */
    public static final long ONE_WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);

    public static OnDismissCallback getDismissCallback() {
        return SurveyState.getInstance().dismissCallback;
    }

    public static OnShowCallback getShowCallback() {
        return SurveyState.getInstance().showCallback;
    }

    public static SurveyCallback getSurvey() {
        return SurveyState.getInstance().survey;
    }

    /**
     * Boxed from the primitive field, so this never returns null.
     */
    public static Boolean getSurveyShown() {
        return SurveyState.getInstance().surveyShown;
    }

    public static void setShowCallback(OnShowCallback callback) {
        SurveyState.getInstance().showCallback = callback;
    }

    public static String getSurveyToken() {
        return SurveyState.getInstance().surveyToken;
    }

    public static void setSurveyShown(boolean shown) {
        SurveyState.getInstance().surveyShown = shown;
    }

    public static void setReshowEnabled(boolean reshow) {
        SurveyState.getInstance().reshowEnabled = reshow;
    }

    public static int getReshowSessionCount() {
        return SurveyPrefs.getInstance().getReshowAfterSessionCount();
    }

    public static boolean isLiveApp() {
        return SurveyState.getInstance().liveApp;
    }

    public static boolean isReshowEnabled() {
        return SurveyState.getInstance().reshowEnabled;
    }

    public static long getLastFetchTime() {
        // Returns 0 when no fetch time was ever stored, which reads as a fetch at the epoch.
        return SurveyPrefs.getInstance().preferences.getLong("survey_last_fetch_time", 0);
    }

    public static void setDismissCallback(OnDismissCallback callback) {
        SurveyState.getInstance().dismissCallback = callback;
    }

    public static void setLastFetchTime(long t) {
        // apply() writes asynchronously; the in-memory preferences see the value at once, the disk
        // write may lag.
        SurveyPrefs prefs = SurveyPrefs.getInstance();
        prefs.editor.putLong("survey_last_fetch_time", t);
        prefs.editor.apply();
    }

    public static long getCountryCodeLastFetchTime() {
        return SurveyPrefs.getInstance().preferences.getLong("survey_resolve_country_code_last_fetch", 0);
    }

    public static void setLiveApp(boolean isLive) {
        SurveyState.getInstance().liveApp = isLive;
    }

    public static void setSurveyToken(String token) {
        SurveyState.getInstance().surveyToken = token;
    }

    public static void setSurvey(SurveyCallback survey) {
        SurveyState.getInstance().survey = survey;
    }

    /**
     * Both counts are written together with a flag marking them as set through the local API, all
     * in one apply().
     */
    public static void setReshowAfterCounts(int sessionCount, int reshowDayCount) {
        SurveyPrefs prefs = SurveyPrefs.getInstance();
        prefs.editor.putInt("survey_reshow_after_session_count", sessionCount);
        prefs.editor.putInt("survey_reshow_after_days_count", reshowDayCount);
        prefs.editor.putBoolean("survey_reshow_set_by_local_api", true);
        prefs.editor.apply();
    }

    public static void setCountryCode(String countryCode) {
        SurveyPrefs prefs = SurveyPrefs.getInstance();
        prefs.editor.putString("survey_resolve_country_code", countryCode);
        prefs.editor.apply();
    }

    public static void setCountryCodeLastFetchTime(long t) {
        SurveyPrefs.getInstance().setCountryCodeLastFetchTime(t);
    }


    public static String getCountryCode() {
        // Returns null until a country code has been stored.
        return SurveyPrefs.getInstance().preferences.getString("survey_resolve_country_code", null);
    }
}
