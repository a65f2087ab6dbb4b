/*
 * Keeps in-memory survey session state in a single lazily created instance, whose package-private
 * fields SurveyPreferences reads and writes.
 */
package unnamed;

import com.instabug.survey.OnDismissCallback;
import com.instabug.survey.OnShowCallback;

public final class SurveyState {
    public static SurveyState instance;
    SurveyCallback survey;
    String surveyToken;

    boolean reshowEnabled = true;
    boolean surveyShown = false;
    boolean liveApp = false;

    OnDismissCallback dismissCallback;
    OnShowCallback showCallback;

    private SurveyState() {

    }

    public static SurveyState getInstance() {
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    /**
     * Replaces any existing instance, resetting reshowEnabled to true, the other two flags to
     * false and the remaining fields to null.
     */
    public static void createInstance() {
        instance = new SurveyState();
    }

}
