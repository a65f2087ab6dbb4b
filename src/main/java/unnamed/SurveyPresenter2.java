package unnamed;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.models.Survey;

/**
 * Holds only the survey and the view; the dialog fragment drives all answer logic through these
 * fields.
 */
public final class SurveyPresenter2 extends BasePresenter<SurveyFragmentView> implements SurveyPresenterContract {
    // Lets the fragments of this package read the view reference that BasePresenter keeps protected.
    java.lang.ref.WeakReference<SurveyFragmentView> view() { return view; }

    Survey survey;

    SurveyPresenter2(SurveyFragmentView view, Survey survey) {
        super(view);
        this.survey = survey;
    }
}
