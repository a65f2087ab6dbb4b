/*
 * Runnable that opens SurveyActivity for one survey if the cached copy with the same id may still
 * be shown, and otherwise logs a warning. On showing, it marks the shared manager, records a show
 * event and passes the survey as an extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

public final class SurveyShowRunnable implements Runnable {
    final Survey survey;
    final SurveyDisplayManager surveyDisplayManager;

    public SurveyShowRunnable(SurveyDisplayManager surveyDisplayManager, Survey survey) {
        this.surveyDisplayManager = surveyDisplayManager;
        this.survey = survey;
    }

    @Override // java.lang.Runnable
    public final synchronized void run() {
        if (SurveyDisplayManager.isSurveyShowable(this.survey.getId())) {
            SurveyUtils.notifyShown();
            Activity activity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
            if (activity != null) {
                // An opt-in survey that already has events, and whose last event was not a
                // dismissal, has its answers cleared before it is shown again.
                if (this.survey.isOptInSurvey() && this.survey.getSurveyEvents() != null && this.survey.getSurveyEvents().size() > 0 && !this.survey.isLastEventDismiss()) {
                    this.survey.clearAnswers();
                }
                this.surveyDisplayManager.surveyShowing = true;
                this.survey.addShowEvent();
                Intent intent = new Intent(activity, SurveyActivity.class);
                intent.putExtra("survey", this.survey);
                activity.startActivity(intent);
                return;
            }
            // Without a target activity, nothing is recorded or launched, although notifyShown has
            // already run.
            return;
        }
        InstabugSDKLogger.w(SurveyDisplayManager.class.getSimpleName(), "this survey " + this.survey.getId() + " is answered and outdated");
    }
}
