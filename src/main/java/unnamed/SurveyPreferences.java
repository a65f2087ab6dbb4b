/*
 * Gives static get and set access to survey settings that are split across two stores. Callbacks,
 * the current survey, the token, the shown flag, the reshow flag and the live-app flag are fields
 * of the SurveyState singleton, so they last only as long as that instance. Fetch times, the
 * country code and the reshow counts go through com.instabug.survey.g.b.j().
 */
package unnamed;

import com.instabug.survey.OnDismissCallback;
import com.instabug.survey.OnShowCallback;

import java.util.concurrent.TimeUnit;

/**
 * Proxy class to access {@link SurveyState} and {@link com.instabug.survey.g.b}
 */
public final class SurveyPreferences {
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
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
     * Boxes a primitive field, so the result is never null.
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

    /**
     * Read through h() from the same object that setReshowAfterCounts writes to with a(int, int).
     */
    public static int getReshowSessionCount() {
        return com.instabug.survey.g.b.j().h();
    }

    public static boolean isLiveApp() {
        return SurveyState.getInstance().liveApp;
    }

    public static boolean isReshowEnabled() {
        return SurveyState.getInstance().reshowEnabled;
    }

    public static long getLastFetchTime() {
        return com.instabug.survey.g.b.j().e();
    }

    public static void setDismissCallback(OnDismissCallback callback) {
        SurveyState.getInstance().dismissCallback = callback;
    }

    public static void setLastFetchTime(long t) {
        com.instabug.survey.g.b prefs = com.instabug.survey.g.b.j();
        prefs.c(t);
    }

    public static long getCountryCodeLastFetchTime() {
        return com.instabug.survey.g.b.j().b();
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

    public static void setReshowAfterCounts(int sessionCount, int reshowDayCount) {
        com.instabug.survey.g.b prefs = com.instabug.survey.g.b.j();
        // Both counts are passed in one call; this class offers no setter for either count alone.
        prefs.a(sessionCount, reshowDayCount);
    }

    public static void setCountryCode(String countryCode) {
        com.instabug.survey.g.b prefs = com.instabug.survey.g.b.j();
        prefs.a(countryCode);
    }

    /**
     * The overloads of a on the same object take this time as a long, the code as a String and the
     * reshow counts as two ints. getCountryCode reads through a() with no argument.
     */
    public static void setCountryCodeLastFetchTime(long t) {
        com.instabug.survey.g.b.j().a(t);
    }


    public static String getCountryCode() {
        return com.instabug.survey.g.b.j().a();
    }
}
