/*
 * Runs a survey as two chained alert dialogs and reports results to the host through
 * SurveyCallback, which onAttach requires. initViews creates a SurveyPresenter2 for the argument
 * survey and shows question 0 with the first two entries of its d() list as buttons. A positive
 * answer either opens a confirmation dialog for question 1, when store rating is enabled, or
 * passes entry 0 to question 0's a() and reports the survey shown. A negative answer passes entry
 * 1 and commits a SurveyQuestionFragment2 for question 2. The confirmation buttons set answers on
 * questions 0 and 1, and only the positive button adds a rate event and opens the Play Store.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.ui.custom.InstabugAlertDialog;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SurveyDialogFragment extends InstabugBaseFragment<SurveyPresenter2> implements SurveyFragmentView {

    /**
     * Created in initViews. Every button listener reads it, so the dialogs only work after
     * initViews has run.
     */
    private SurveyPresenter2 presenter;
    private static String surveyKey = "KEY_SURVEY_ARGUMENT";
    private SurveyCallback activityCallback;

    /**
     * The survey needs at least three questions, or get(1) and get(2) throw
     * IndexOutOfBoundsException. Each question must also be Serializable for the casts to succeed.
     */
    public static SurveyDialogFragment newInstance(Survey survey) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(surveyKey, survey);
        arguments.putSerializable("KEY_QUESTION_ARGUMENT", (Serializable) survey.getQuestions().get(0));
        arguments.putSerializable("KEY_POSITIVE_QUESTION_ARGUMENT", (Serializable) survey.getQuestions().get(1));
        arguments.putSerializable("KEY_NEGATIVE_QUESTION_ARGUMENT", (Serializable) survey.getQuestions().get(2));

        SurveyDialogFragment fragment = new SurveyDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void showSurvey(Survey survey) {
        // Both this method and showSurveyPage only notify the host that the survey was shown.
        activityCallback.onSurveyShown(survey);
    }

    @Override
    public void showThankYou(Survey survey) {
        // Question index 2 is the one shown after a negative first answer, flying in from the
        // bottom and out to the bottom.
        com.instabug.survey.models.b question = survey.getQuestions().get(2);
        SurveyFragmentNavigator.commitFragment(getFragmentManager(), SurveyQuestionFragment2.newInstance(survey, question),
                R.anim.instabug_anim_flyin_from_bottom, R.anim.instabug_anim_flyout_to_bottom);
    }

    @Override
    public void showSurveyPage(Survey survey) {
        activityCallback.onSurveyShown(survey);
    }

    @Override
    public void showSurveyError(Survey survey) {
        // The Play Store opens before the host is notified, so both happen on the positive
        // confirmation path.
        PlayStoreHelper.openPlayStore(getContext());
        activityCallback.onSurveyShown(survey);
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_dialog_popup_survey;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // The survey comes from the fragment arguments set in newInstance.
        Survey survey = (Survey) getArguments().getSerializable(surveyKey);
        presenter = new SurveyPresenter2(this, survey);
        // show the first question with its first two options as the alert buttons
        List<com.instabug.survey.models.b> questions = presenter.survey.getQuestions();
        if (questions != null && !questions.isEmpty()) {
            com.instabug.survey.models.b question = presenter.survey.getQuestions().get(0);
            // The presenter holds this fragment through a weak reference. The null check covers a
            // reference that has been cleared.
            SurveyFragmentView view = presenter.view().get();
            if (view != null && question != null) {
                ArrayList<String> options = question.d();
                // With fewer than two entries in d(), no dialog appears and the host receives no
                // callback.
                if (options != null && options.size() >= 2) {
                    view.showAlert(question.e(), options.get(0), options.get(1));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context is kept as the callback for all show* results.
            activityCallback = (SurveyCallback) context;
        } catch (IllegalStateException exception) {
            throw new IllegalStateException("Survey Activity must implement SurveyActivityCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps the presenter and survey across activity recreation, and
        // onAttach then points activityCallback at the new host.
        setRetainInstance(true);
    }

    @Override
    public void showAlert(String headerText, String positive, String negative) {
        // The first listener handles the positive button and the second handles the negative one.
        // The title is null and headerText becomes the dialog text.
        InstabugAlertDialog.showAlertDialog(getActivity(), null,
                headerText, positive, negative, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SurveyPresenter2 surveyPresenter = SurveyDialogFragment.this.presenter;
                        // ask the follow-up store rating question when enabled
                        if (StoreRatingConfig.isStoreRatingEnabled()) {
                            ArrayList<com.instabug.survey.models.b> questions = surveyPresenter.survey.getQuestions();
                            if (questions != null && questions.size() >= 2) {
                                com.instabug.survey.models.b ratingQuestion = questions.get(1);
                                SurveyFragmentView view = surveyPresenter.view().get();
                                if (view != null && ratingQuestion != null && ratingQuestion.d() != null
                                        && ratingQuestion.d().size() >= 2) {
                                    view.showConfirmation(ratingQuestion.e(), ratingQuestion.d().get(0), ratingQuestion.d().get(1));
                                }
                            }
                            return;
                        }
                        // Without store rating, entry 0 of question 0's d() goes to a(), and
                        // showSurveyPage only reports onSurveyShown.
                        List<com.instabug.survey.models.b> questions = surveyPresenter.survey.getQuestions();
                        if (questions != null && !questions.isEmpty()) {
                            ArrayList<String> options = questions.get(0).d();
                            if (options != null && !options.isEmpty()) {
                                questions.get(0).a(options.get(0));
                                SurveyFragmentView view = surveyPresenter.view().get();
                                if (view != null) {
                                    view.showSurveyPage(surveyPresenter.survey);
                                }
                            }
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SurveyPresenter2 surveyPresenter = SurveyDialogFragment.this.presenter;
                        ArrayList<com.instabug.survey.models.b> questions = surveyPresenter.survey.getQuestions();
                        if (questions != null && !questions.isEmpty()) {
                            com.instabug.survey.models.b question = surveyPresenter.survey.getQuestions().get(0);
                            if (question != null && question.d() != null && question.d().size() >= 2) {
                                // The negative button passes entry 1, then shows question 2
                                // through showThankYou.
                                question.a(question.d().get(1));
                                SurveyFragmentView view = surveyPresenter.view().get();
                                if (view != null) {
                                    view.showThankYou(surveyPresenter.survey);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void showConfirmation(String footerText, String positive, String negative) {
        // Shows question 1. The answers for both questions are set by these buttons.
        InstabugAlertDialog.showAlertDialog(getActivity(), null,
                footerText, positive, negative, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SurveyPresenter2 surveyPresenter = SurveyDialogFragment.this.presenter;
                        List<com.instabug.survey.models.b> questions = surveyPresenter.survey.getQuestions();
                        // Example of the positive button: with three questions, question 0 gets
                        // entry 0 and question 1 gets entry 0. Then addRateEvent and
                        // showSurveyError run even if the size check failed, so the Play Store
                        // opens and onSurveyShown fires.
                        if (questions != null && questions.size() >= 2) {
                            ArrayList<String> options = surveyPresenter.survey.getQuestions().get(0).d();
                            if (options != null && !options.isEmpty()) {
                                surveyPresenter.survey.getQuestions().get(0)
                                        .a(surveyPresenter.survey.getQuestions().get(0).d().get(0));
                                surveyPresenter.survey.getQuestions().get(1)
                                        .a(surveyPresenter.survey.getQuestions().get(1).d().get(0));
                            }
                        }
                        surveyPresenter.survey.addRateEvent();
                        SurveyFragmentView view = surveyPresenter.view().get();
                        if (view != null) {
                            view.showSurveyError(surveyPresenter.survey);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SurveyPresenter2 surveyPresenter = SurveyDialogFragment.this.presenter;
                        List<com.instabug.survey.models.b> questions = surveyPresenter.survey.getQuestions();
                        // The negative button passes entry 0 to question 0 and entry 1 to question
                        // 1, then reports onSurveyShown. If the checks fail, nothing happens and
                        // the host is not notified.
                        if (questions != null && questions.size() >= 2) {
                            ArrayList<String> options = surveyPresenter.survey.getQuestions().get(0).d();
                            if (options != null && options.size() >= 2) {
                                surveyPresenter.survey.getQuestions().get(0)
                                        .a(surveyPresenter.survey.getQuestions().get(0).d().get(0));
                                surveyPresenter.survey.getQuestions().get(1)
                                        .a(surveyPresenter.survey.getQuestions().get(1).d().get(1));
                                SurveyFragmentView view = surveyPresenter.view().get();
                                if (view != null) {
                                    view.showSurvey(surveyPresenter.survey);
                                }
                            }
                        }
                    }
                });
    }
}
