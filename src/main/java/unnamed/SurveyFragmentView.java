/*
 * The presenter drives a fragment-hosted survey screen through this contract: it shows the survey,
 * an error, a page or the thank-you state, and raises alert and confirmation dialogs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

public interface SurveyFragmentView extends BaseContract.View<Fragment> {
    void showSurvey(Survey currentSurvey);
    void showSurveyError(Survey currentSurvey);
    void showSurveyPage(Survey currentSurvey);
    void showThankYou(Survey currentSurvey);

    void showAlert(String alertTitle, String alertMessage, String cancelText);

    void showConfirmation(String submitSurveyTitle, String submitSurveyMessage, String surveySubmitText);

}
