package unnamed;

import com.instabug.survey.models.Survey;

/**
 * Callback to notify when Survey has been dismissed or shown
 */
public interface SurveyCallback {

    /**
     * To be called when the survey is shown to the user
     */
    void onSurveyShown(Survey survey);

    /**
     * To be called when the survey has been dismissed
     */
    void onSurveyDismissed(Survey survey);

}
