/*
 * Thank-you screen shown after a survey. It picks title and subtitle text by survey type and
 * colors the title and icon from the theme and primary color. It shows or hides the powered-by
 * badge according to white labeling, and plays staggered entry animations once layout happens. The
 * presenter built in onCreate holds a weak reference back to this fragment that initViews reads,
 * so onCreate must run before initViews. ThanksAnimationListener reads the image and text fields
 * directly, which is why they are package-private.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.instabug.library.util.Colorizer;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.g;

import java.lang.ref.WeakReference;

public final class SurveyThanksFragment extends InstabugBaseFragment<ThanksPresenterImpl> implements ThanksView {

    /**
     * Argument key shared by newInstance and getSurvey; both must use the same key.
     */
    private static String surveyKey = "key_survey";
    private LinearLayout thanksContainer;

    public static SurveyThanksFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(surveyKey, survey);

        SurveyThanksFragment fragment = new SurveyThanksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    /**
     * Package-private so ThanksAnimationListener can start animations on them after layout.
     */
    ImageView thanksImage;
    TextView titleView, subtitleView;

    private Survey getSurvey() {
        // A fragment created without arguments yields null, which leaves both texts empty.
        if (getArguments() != null) {
            return (Survey) getArguments().getSerializable(surveyKey);
        }
        return null;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        thanksImage = (ImageView) findViewById(R.id.instabug_img_thanks);
        titleView = (TextView) findViewById(R.id.txt_thanks_title);
        subtitleView = (TextView) findViewById(R.id.txtSubTitle);

        Survey titleSurvey = getSurvey();
        ThanksView titleThanksView = presenter.view().get();
        String title = "";
        if (titleThanksView != null && titleSurvey != null) {
            Fragment viewContext = titleThanksView.getViewContext();
            int type = titleSurvey.getType();
            // Type 0 passes the survey's own thank-you title to the custom-title placeholder
            // lookup. Type 1 shows that title as is. Type 2 uses the store rating placeholder with
            // a string resource. Any other type keeps the empty title.
            if (type == 0) {
                // custom survey
                title = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_CUSTOM_THANKS_TITLE,
                        titleSurvey.getThankYouTitle());
            } else if (type == 1) {
                title = titleSurvey.getThankYouTitle();
            } else if (type == 2) {
                // store rating survey
                title = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE,
                        viewContext.getString(R.string.instabug_store_rating_survey_thanks_title));
            }
        }
        titleView.setText(title);

        Survey subtitleSurvey = getSurvey();
        ThanksView subtitleThanksView = presenter.view().get();
        String subtitle = "";
        if (subtitleThanksView != null && subtitleSurvey != null) {
            Fragment viewContext = subtitleThanksView.getViewContext();
            int type = subtitleSurvey.getType();
            // Same type switch as the title, using the thank-you message and the subtitle
            // placeholder keys.
            if (type == 0) {
                // custom survey
                subtitle = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_CUSTOM_THANKS_SUBTITLE,
                        subtitleSurvey.getThankYouMessage());
            } else if (type == 1) {
                subtitle = subtitleSurvey.getThankYouMessage();
            } else if (type == 2) {
                // store rating survey
                subtitle = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE,
                        viewContext.getString(R.string.instabug_store_rating_survey_thanks_subtitle));
            }
        }
        subtitleView.setText(subtitle);


        // Found before the powered-by step below, since showPoweredByLogo hands this container to
        // PoweredByHelper.
        thanksContainer = (LinearLayout) findViewById(R.id.instabug_pbi_container);

        // The light theme colors the title with the primary color; every other theme uses white.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            titleView.setTextColor(Instabug.getPrimaryColor());
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
        thanksImage.setColorFilter(Instabug.getPrimaryColor());

        thanksImage.setBackgroundDrawable(Colorizer.getPrimaryColorTintedDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_thanks_background)));

        WeakReference<ThanksView> viewReference = presenter.view();
        if (viewReference != null) {
            ThanksView thanksView = viewReference.get();
            if (thanksView != null) {
                // With white labeling enabled the badge is hidden; otherwise it is shown.
                if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                    thanksView.hidePoweredByLogo();
                } else {
                    thanksView.showPoweredByLogo();
                }
            }
        }


        Animation thanksImageAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
        Animation thanksTitleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
        Animation thanksSubTitleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

        // The offsets stagger the entrance: the image starts at once, the title 300 ms later and
        // the subtitle 400 ms later.
        thanksTitleAnimation.setStartOffset(300);
        thanksSubTitleAnimation.setStartOffset(400);


        // Starting the animations from a global layout callback waits until the views have been
        // laid out.
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ThanksAnimationListener(this,
                thanksImageAnimation, thanksTitleAnimation, thanksSubTitleAnimation));

        // When the host activity exists and its h() returns g.PRIMARY, the image gets a bottom
        // margin of 16; setMargins takes pixels, not dp.
        if (getActivity() != null &&
                ((SurveyActivity) getActivity()).h() != null &&
                ((SurveyActivity) getActivity()).h() == g.PRIMARY) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thanksImage.getLayoutParams();

            layoutParams.setMargins(0, 0, 0, 16);
            thanksImage.setLayoutParams(layoutParams);
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ThanksPresenterImpl(this);
    }

    @Override
    public void hidePoweredByLogo() {
        // Hides through the fragment's root view, while showing goes through the container field.
        PoweredByHelper.hidePoweredBy(getView());
    }

    @Override
    public void showPoweredByLogo() {
        PoweredByHelper.showPoweredBy(getContext(), thanksContainer);
    }

}
