/*
 * Wraps one survey so that running this Runnable, on whichever thread executes it, writes that
 * survey to the surveys cache.
 */
package unnamed;

import com.instabug.survey.cache.SurveysCacheManager;
import com.instabug.survey.models.Survey;

public final class CacheUpdateRunnable implements Runnable {

    final Survey survey;

    public CacheUpdateRunnable(Survey survey) {
        this.survey = survey;
    }

    @Override
    public void run() {
        SurveysCacheManager.update(survey);
    }
}
