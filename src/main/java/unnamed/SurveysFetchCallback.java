/*
 * Network callback that turns a surveys response into a list for the fetcher's listener. On
 * success it records the fetch time, parses active surveys and appends paused ones; request
 * failures and JSON errors both go to onFetchFailed.
 */
package unnamed;

import com.instabug.library.network.Request;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.models.Survey;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SurveysFetchCallback implements Request.Callbacks {
    final SurveysFetcher surveysFetcher;

    @Override // com.instabug.library.network.Request.Callbacks
    public final void onFailed(Object obj) {
        Throwable th = (Throwable) obj;
        this.surveysFetcher.listener.onFetchFailed(th);
    }

    public SurveysFetchCallback(SurveysFetcher surveysFetcher) {
        this.surveysFetcher = surveysFetcher;
    }

    @Override // com.instabug.library.network.Request.Callbacks
    public final void onSucceeded(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            // The fetch time is saved before parsing, so a response that fails to parse still
            // counts as a fetch for isCacheExpired.
            SurveyPreferences.setLastFetchTime(TimeUtils.currentTimeMillis());
            List<Survey> fromJson = Survey.fromJson(jSONObject);
            fromJson.addAll(Survey.getPausedSurveysFromJson(jSONObject));
            this.surveysFetcher.listener.onSurveysFetched(fromJson);
        } catch (JSONException e) {
            this.surveysFetcher.listener.onFetchFailed(e);
        }
    }
}
