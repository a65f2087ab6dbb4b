/*
 * Checks the surveys feature and delivers show and dismiss callbacks on the main thread. The
 * notify methods read the callbacks stored through SurveyPreferences. buildSurveyResponses passes
 * an answered survey's questions to SurveyRequestBuilder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.models.Survey;

import org.json.JSONException;

public class SurveyUtils {
    /*
     * Helper method to enhance readability
     * */
    public static boolean isSurveysFeatureAvailable() {
        return InstabugCore.isFeatureAvailable(Feature.SURVEYS);
    }

    /**
     * Unlike isSurveysFeatureAvailable, this compares the feature state and is true only for
     * ENABLED.
     */
    public static boolean isSurveysFeatureEnabled() {
        return InstabugCore.getFeatureState(Feature.SURVEYS) == Feature.State.ENABLED;
    }


    public static void notifyDismissed() {
        // Without a registered callback, nothing is posted.
        if (SurveyPreferences.getDismissCallback() == null) {
            return;
        }

        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The callback is read again when the runnable runs. If it was cleared
                        // after posting, the resulting exception is caught and logged here.
                        SurveyPreferences.getDismissCallback().onDismiss();
                    } catch (Exception e) {
                        InstabugSDKLogger.e(SurveyUtils.class, "AfterShowingSurveyRunnable has been failed to run.", e);
                    }
                }
            });
        } catch (Exception e) {
            // This outer catch covers creating the Handler and posting to it, so a failure there
            // is logged instead of being thrown to the caller.
            InstabugSDKLogger.e(SurveyUtils.class, "AfterShowingSurveyRunnable has been failed to run.", e);
        }

    }

    public static void notifyShown() {
        if (SurveyPreferences.getShowCallback() == null) {
            return;
        }

        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Works as in the dismiss path: the callback is read at run time, and
                        // errors are logged on the main thread.
                        SurveyPreferences.getShowCallback().onShow();
                    } catch (Exception e) {
                        InstabugSDKLogger.e(SurveyUtils.class, "AfterShowingSurveyRunnable has been failed to run.", e);
                    }
                }
            });
        } catch (Exception e) {
            InstabugSDKLogger.e(SurveyUtils.class, "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    public static void buildSurveyResponses(Survey surveyAnswered) {
        // Returns early unless a current survey is set in SurveyPreferences and the answered
        // survey has at least one question.
        if (SurveyPreferences.getSurvey() == null || surveyAnswered == null || surveyAnswered.getQuestions() == null || surveyAnswered.getQuestions().size() <= 0) {
            return;
        }

        try {
            SurveyRequestBuilder.buildResponsesArray(surveyAnswered.getQuestions());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
