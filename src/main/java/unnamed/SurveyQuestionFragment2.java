/*
 * Question screen for a survey whose answer box acts as a button. Tapping it, or opening a store
 * rating survey, calls expandSurvey instead of letting the user type. The factories pack the
 * survey and either its first question or a given question into arguments. onCreate restores the
 * survey, and initViews wires click handling onto views set up by the parent class.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import java.io.Serializable;

public final class SurveyQuestionFragment2 extends QuestionFragment implements View.OnClickListener {
    public static SurveyQuestionFragment2 newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        // Takes the first question; a survey with an empty question list makes get(0) throw
        // IndexOutOfBoundsException.
        bundle.putSerializable("question", (Serializable) survey.getQuestions().get(0));
        SurveyQuestionFragment2 fragment = new SurveyQuestionFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SurveyQuestionFragment2 newInstance(Survey survey, Question question) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        bundle.putSerializable("question", question);
        SurveyQuestionFragment2 fragment = new SurveyQuestionFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (Survey) getArguments().getSerializable("survey");
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        ((SurveyActivity) getActivity()).setCloseButtonVisible(true);
        // Without focus the field opens no keyboard, so a tap arrives as a click and onClick
        // expands the survey.
        answerEditText.setFocusable(false);
        actionButton.setOnClickListener(this);
        answerEditText.setOnClickListener(this);

        actionContainer.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);

        // store rating surveys expand right away
        if(survey.isStoreRatingSurvey()) {
            expandSurvey(survey, true);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.instabug_edit_text_answer) {
            expandSurvey(survey, true);
        } else {
            // Other views, such as the action button, keep the parent's click handling.
            super.onClick(view);
        }
    }

}
