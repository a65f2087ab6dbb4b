/*
 * Holds the listener that SurveysFetchCallback reports to, and decides whether the last fetch is
 * more than ten seconds old.
 */
package unnamed;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.models.Survey;

import java.util.List;

public class SurveysFetcher {
    FetchListener listener;

    public interface FetchListener {
        void onFetchFailed(Throwable th);

        void onSurveysFetched(List<Survey> list);
    }

    public SurveysFetcher(FetchListener fetchListener) {
        this.listener = fetchListener;
    }

    public static boolean isCacheExpired() {
        // The comparison is strictly greater, so exactly 10000 ms after the last fetch still
        // counts as fresh.
        return TimeUtils.currentTimeMillis() - SurveyPreferences.getLastFetchTime() > 10000;
    }
}
