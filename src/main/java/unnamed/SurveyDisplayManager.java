/*
 * Lazily created shared holder of display state: showing flags set by the show runnables, slots
 * for pending runnables, and a cache lookup deciding whether a survey may be shown.
 */
package unnamed;

import com.instabug.survey.cache.SurveysCacheManager;
import com.instabug.survey.models.Survey;

public class SurveyDisplayManager {
    private static SurveyDisplayManager instance;
    public boolean announcementShowing;
    public Runnable announcementRunnable;
    public Runnable surveyRunnable;
    public boolean surveyShowing;

    public static SurveyDisplayManager getInstance() {
        // The first call creates the instance, and later calls return the same one.
        if (instance == null) {
            instance = new SurveyDisplayManager();
        }
        return instance;
    }

    // True when the cached survey with this id exists and may still be shown
    static boolean isSurveyShowable(long surveyId) {
        Survey surveyById = SurveysCacheManager.getSurveyById(surveyId);
        return surveyById != null && surveyById.shouldShow();
    }
}
