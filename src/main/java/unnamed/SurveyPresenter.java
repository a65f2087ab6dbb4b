/*
 * Presenter for the submit view. It resizes the dialog as the user pages through a survey and
 * finalises a survey when it is dismissed. It acts only while its view reference and that view's
 * activity are still available.
 */
package unnamed;

import android.content.Intent;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.cache.SurveysCacheManager;
import com.instabug.survey.models.Survey;
import com.instabug.survey.network.service.InstabugSurveysSubmitterService;

public final class SurveyPresenter extends BasePresenter<SurveySubmitView> {

    public com.instabug.survey.ui.g surveyView;

    public SurveyPresenter(SurveySubmitView view) {
        super(view);
    }

    public void updateRatingView(com.instabug.survey.ui.g surveyView, boolean isShowNext) {
        this.surveyView = surveyView;
        if (view != null) {
            SurveySubmitView view = this.view.get();
            if (view != null && view.getViewContext() != null) {
                androidx.appcompat.app.AppCompatActivity viewContext = view.getViewContext();

                if (viewContext != null) {
                    // The height is computed for the page being shown and passed along with the
                    // page change, so the dialog resizes as it pages.
                    int height = DialogHeightCalculator.calculateDialogHeight(viewContext, surveyView);

                    if (isShowNext) {
                        view.showNextPage(height);
                    } else {
                        view.showPreviousPage(height);
                    }
                }

            }
        }
    }

    public static boolean isSurveyEnabled() {
        // Returns the stored survey-shown preference unchanged.
        return SurveyPreferences.getSurveyShown();
    }

    public void dismissSurvey(Survey survey) {
        if (survey != null) {
            survey.setDismissed();
            // Reshow rules apply only to a cancelled survey seen in at least the configured number
            // of sessions. With a reshow count of 2 and a counter of 3, an opt-in survey is set to
            // reshow and its counter restarts from zero. Any other survey is marked never to show
            // again.
            if (survey.isCancelled() && survey.getSessionCounter() >= SurveyPreferences.getReshowSessionCount()) {
                if (survey.isOptInSurvey()){
                    //reset counter when cancelling
                    survey.setShouldShowAgain(true);
                    survey.resetSessionsCounter();
                }else if (survey.getSessionCounter() != 0){
                    survey.setShouldShowAgain(false);
                }
            }
            // The survey is persisted after its flags change, so the cache holds both the
            // dismissal and the reshow decision.
            SurveysCacheManager.update(survey);
            // Preserve last dismissed time
            com.instabug.survey.g.b.j().d(TimeUtils.currentTimeMillis());

            if (view.get() != null) {
                SurveySubmitView surveySubmitView = view.get();
                if (surveySubmitView != null && surveySubmitView.getViewContext() != null) {
                    Intent intent = surveySubmitView.getSubmitIntent();
                    InstabugSurveysSubmitterService.a(surveySubmitView.getViewContext(), intent);
                    // Submitting is cleared only after the intent reaches the service; without a
                    // live view and context, nothing is submitted.
                    surveySubmitView.setSubmitting(false);
                }
            }
        }
    }

}
