/*
 * Welcome screen offered before a survey starts. It shows placeholder-driven title, subtitle and
 * button text, sizes the title by length on phones, and lets the user start the survey or close it
 * through onCollapse. Touches on the card are passed to SurveyResizer. onCreate reads the survey
 * and builds the presenter, whose weak view reference onViewCreated uses to show or hide the
 * powered-by badge. initViews finds the views and attaches the listeners, and onResume then
 * resizes the title.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.WeakReference;

public final class SurveyWelcomeFragment extends InstabugBaseFragment<WelcomePresenterImpl> implements View.OnClickListener, View.OnTouchListener, SurveyResizer.ResizeListener, WelcomeView {


    public static SurveyWelcomeFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        SurveyWelcomeFragment fragment = new SurveyWelcomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Button takeSurveyButton;

    private LinearLayout container;

    private ImageView closeButton;

    private TextView titleView, subtitleView;
    private Survey survey;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after initViews has filled the title, so the length check sees the
        // final text.
        adjustText(titleView);
    }

    private void adjustText(final TextView textView) {
        // Phone sizing by length: 160 characters gives 15sp and up to 5 lines, 120 gives 16sp and
        // 4 lines, and 100 or fewer hands the view to TextAutoSizer. Longer texts have already
        // returned by then, so the < 150 test always holds on phones, and the 18sp block at the
        // end runs only on tablets.
        if (!InstabugDeviceProperties.isTablet(textView.getContext())) {
            if (textView.getText().toString().length() > 150) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setLineSpacing(1, 1.1f);
                textView.setMaxLines(5);
                return;
            }
            if (textView.getText().toString().length() > 100) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setLineSpacing(1, 1.2f);
                textView.setMaxLines(4);
                return;
            }
            if (textView.getText().toString().length() < 150) {
                // Posting defers the auto sizing to a later pass of the view's message queue.
                textView.post(new TextAutoSizer(textView));
                return;
            }
        }
        // Tablet default: 18sp, line spacing multiplier 1.2, at most 4 lines.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setLineSpacing(1, 1.2f);
        textView.setMaxLines(4);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter was built with this fragment in onCreate, so the reference normally points
        // back here; the badge choice follows the white labeling state.
        WeakReference<WelcomeView> viewReference = presenter.view();
        if (viewReference != null) {
            WelcomeView welcomeView = viewReference.get();
            if (welcomeView != null) {
                if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                    welcomeView.hidePoweredByLogo();
                    return;
                }
                welcomeView.showPoweredByLogo();
            }
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        takeSurveyButton = (Button) findViewById(R.id.ib_welcome_survey_take_survey);
        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        container = (LinearLayout) findViewById(R.id.instabug_dialog_survey_container);
        titleView = (TextView) findViewById(R.id.ib_welcome_survey_title);
        subtitleView = (TextView) findViewById(R.id.ib_welcome_survey_text);


        // The container forwards touches to onTouch, which passes them to the resizer.
        container.setOnTouchListener(this);
        takeSurveyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        takeSurveyButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        DrawableUtils.setColor(takeSurveyButton,
                Instabug.getPrimaryColor());

        // Each text goes to the placeholder lookup with its key and a bundled string resource.
        titleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE,
                getString(R.string.instabug_survey_welcome_feedback)));
        subtitleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE,
                getString(R.string.instabug_survey_welcome_feedback_msg)));
        takeSurveyButton.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON,
                getString(R.string.instabug_survey_welcome_button)));
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }

    /**
     * Left empty: a tap reported through ResizeListener does nothing on this screen.
     */
    @Override
    public void onTap() {

    }

    /**
     * Called by the close button below and declared by ResizeListener; casts the host to
     * SurveyActivity and passes it the survey.
     */
    @Override
    public void onCollapse() {
        ((SurveyActivity) getActivity()).g(survey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ib_welcome_survey_take_survey:

                // Any fragment already in the survey container is removed with no animation before
                // the survey fragment is shown.
                Fragment surveyQuestionFragment = getActivity().getSupportFragmentManager()
                        .findFragmentById(R.id.instabug_fragment_container);
                if (surveyQuestionFragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(0,0).remove(surveyQuestionFragment).commit();
                }
                SurveyFragmentNavigator.showSurveyFragment(getFragmentManager(), survey, 0, 0);
                break;

            case R.id.survey_partial_close_btn:
                onCollapse();
                break;
            default:
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so the container keeps receiving the whole gesture.
        SurveyResizer.handleTouch(v, event, true, true, this);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by newInstance; a fragment built without them fails here with a
        // NullPointerException.
        survey = (Survey) getArguments().getSerializable("survey");
        presenter = new WelcomePresenterImpl(this);
    }

    @Override
    public void hidePoweredByLogo() {
        // Uses rootView from the base fragment, while showPoweredByLogo looks the same container
        // up through findViewById.
        rootView.findViewById(R.id.instabug_pbi_container).setVisibility(View.GONE);
    }

    @Override
    public void showPoweredByLogo() {
        findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);

        TextView poweredByText = (TextView) findViewById(R.id.text_view_pb);
        ImageView instabugLogo = (ImageView) findViewById(R.id.image_instabug_logo);
        // The dark theme paints the logo and text white; other themes use the survey powered-by
        // color resource.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
            // Dark Theme
            instabugLogo.setImageResource(R.drawable.ic_instabug_logo);
            instabugLogo.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            poweredByText.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        } else {
            // Light Theme
            instabugLogo.setImageResource(R.drawable.ic_instabug_logo);
            instabugLogo.setColorFilter(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color), PorterDuff.Mode.SRC_ATOP);
            poweredByText.setTextColor(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color));
        }

    }


}
