/*
 * Base fragment for survey question screens hosted by SurveyActivity. It reads the survey from the
 * activity in onCreate and wires the close button and dialog container in initViews. Clicks, taps
 * and swipes end in one of two places: showSurvey, which picks a g value from the questions' f()
 * values, passes it to the activity's a() and replaces the fragment container with a
 * SurveyQuestionFragment, or the host's SurveyCallback. Every touch also passes through
 * SurveyResizer, whose static state is reset in each onResume and whose callback is cleared in
 * onDestroy.
 */
package unnamed;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.g;

public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, View.OnTouchListener, SurveyResizer.ResizeListener {

    /**
     * Assigned in onCreate only when the host is a SurveyActivity. onCollapse, onClick and
     * onResume read it without a null check, so it must be set before they run.
     */
    public Survey survey;
    protected com.instabug.survey.models.b question;

    protected ImageView closeButton;
    protected RelativeLayout dialogContainer;
    protected View shadowView;
    protected com.instabug.survey.ui.j.c presenter;
    private GestureDetector gestureDetector;
    public TextView questionTextView;

    public final void setPresenter(com.instabug.survey.ui.j.c presenter) {
        this.presenter = presenter;
    }

    public abstract String getSurveyTag();

    /**
     * Standalone means one of exactly four concrete subclasses. The result decides the RTL
     * rotation in initViews and is passed to SurveyResizer on every touch.
     */
    public final boolean isStandaloneSurvey() {
        return this instanceof SurveyQuestionFragment2 || this instanceof com.instabug.survey.ui.j.h.c.a
                || this instanceof com.instabug.survey.ui.j.k.b.a || this instanceof com.instabug.survey.ui.j.i.b.a;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).d(false);
        }
        shadowView = findViewById(R.id.survey_shadow);

        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        questionTextView = (TextView) view.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);
        dialogContainer.setOnTouchListener(this);
        dialogContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // In right-to-left locales the whole root view is turned 180 degrees, but only for
        // non-standalone fragments.
        if (!isStandaloneSurvey() && LocaleHelper.isRTL(getContext())) {
            view.setRotation(180);
        }
    }

    @Override
    public final void onTap() {
        showSurvey(survey, false);
    }

    /*
     * limits the question text to 3 lines when the device is in landscape mode
     */
    protected final void limitQuestionLines() {
        if (questionTextView != null && OrientationUtils.isInLandscape(getActivity())) {
            questionTextView.setMaxLines(3);
        }
    }

    @Override
    public final void onCollapse() {
        // Because && binds tighter than ||, this reads as (NPS survey and this is a j.j.a) or type
        // 2. A type-2 survey therefore always reports onSurveyShown, whatever the fragment class.
        if (survey.isNPSSurvey() && this instanceof com.instabug.survey.ui.j.j.a || survey.getType() == 2) {
            if (getActivity() instanceof SurveyCallback) {
                ((SurveyCallback) getActivity()).onSurveyShown(survey);
            }
        } else {
            if (getActivity() instanceof SurveyCallback) {
                ((SurveyCallback) getActivity()).onSurveyDismissed(survey);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.survey_partial_close_btn:
                Survey survey = this.survey;
                // NPS surveys shown by a j.j.a go to the activity's f(), and all others go to h().
                if (survey.isNPSSurvey() && this instanceof com.instabug.survey.ui.j.j.a) {
                    ((SurveyActivity) getActivity()).f(this.survey);
                } else {
                    ((SurveyActivity) getActivity()).h(survey);
                }

                break;

            case R.id.instabug_survey_dialog_container:
            case R.id.instabug_text_view_question:
                // Clicks on the container or the question text open the survey in non-dialog mode,
                // unless the activity's f() already reports g.SECONDARY.
                if (((SurveyActivity) getActivity()).f() != g.SECONDARY) {
                    showSurvey(this.survey, false);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The survey is taken from the activity's g() before super.onCreate. On any other host the
        // field keeps whatever value it already had.
        if (getActivity() instanceof SurveyActivity) {
            this.survey = ((SurveyActivity) getActivity()).g();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only SurveyQuestionFragment2 sets the activity state on resume: store-rating surveys
        // pass (PRIMARY, true) and all others pass (PARTIAL, false).
        if (this instanceof SurveyQuestionFragment2) {
            if (survey.isStoreRatingSurvey()) {
                ((SurveyActivity) getActivity()).a(g.PRIMARY, true);
            } else {
                ((SurveyActivity) getActivity()).a(g.PARTIAL, false);
            }
        }
        SurveyResizer.resetState();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The keyboard is hidden first, then the event goes to SurveyResizer with this fragment as
        // its ResizeListener.
        KeyboardUtils2.hideKeyboard(getActivity());
        SurveyResizer.handleTouch(v, event, isStandaloneSurvey(), false, BaseSurveyFragment.this);
        // The detector is built on the first touch and reused afterwards. Swipe up opens the
        // survey through onTap, swipe down calls onCollapse, and left, right and tap are ignored.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {
                @Override
                public void onSwipeLeft() {
                    // do nothing
                }

                @Override
                public void onSwipeUp() {
                    BaseSurveyFragment.this.onTap();
                }

                @Override
                public void onSwipeRight() {
                    // do nothing
                }

                @Override
                public void onSwipeDown() {
                    BaseSurveyFragment.this.onCollapse();
                }

                @Override
                public void onTap() {
                    //do nothing
                }
            }));
        }

        gestureDetector.onTouchEvent(event);
        // Returning true consumes every touch on the container.
        return true;
    }

    public final void showSurvey(Survey survey, boolean dialog) {
        // The mode is chosen only when there is at least one question, but the fragment is
        // replaced either way. Example: f() values [2, 2, 1] call a(PRIMARY, true), then the loop
        // reaches the third question and calls a(SECONDARY, true) before breaking. Values [2, 2]
        // call only PRIMARY. A first value of 1 calls SECONDARY directly.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            if (survey.getType() == 2 || survey.getQuestions().get(0).f() == 3) {
                ((SurveyActivity) getActivity()).a(g.PRIMARY, true);
            } else if (survey.getQuestions().get(0).f() == 2) {

                ((SurveyActivity) getActivity()).a(g.PRIMARY, true);
                for (com.instabug.survey.models.b question : survey.getQuestions()) {
                    if (question.f() != 2) {
                        ((SurveyActivity) getActivity()).a(g.SECONDARY, true);
                        break;
                    }
                }
            } else {
                ((SurveyActivity) getActivity()).a(g.SECONDARY, true);
            }
        }

        // Zero animation resources give an instant swap, and no tag is attached.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(0, 0).
                b(R.id.instabug_fragment_container, SurveyQuestionFragment
                        .newInstance(survey, dialog), null)
                .commit();

    }

    /*
    * Unregister the callbacks of SurveyResizer to release the survey fragment references.
    * */
    @Override
    public void onDestroy() {
        SurveyResizer.callback = null;
        super.onDestroy();
    }
}
