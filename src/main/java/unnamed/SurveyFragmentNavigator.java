package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

public final class SurveyFragmentNavigator {

    /**
     * Picks the fragment from the first question's c value only: 0, 1, 2, 3 or 5. Any other value,
     * including 4, commits nothing. Precondition: the survey has at least one question, or get(0)
     * throws.
     */
    public static void showSurveyFragment(@NonNull kb fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        if (currentSurvey.getQuestions().get(0).c == 0)
            showEmojiFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);
        else if (currentSurvey.getQuestions().get(0).c == 1)
            showStarFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);
        else if (currentSurvey.getQuestions().get(0).c == 2)
            showNpsFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);
        else if (currentSurvey.getQuestions().get(0).c == 3)
            showTextFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);
        else if (currentSurvey.getQuestions().get(0).c == 5)
            showThankYouFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);

    }

    private static void showTextFragment(@NonNull kb fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        TextQuestionFragment fragment = TextQuestionFragment.newInstance(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    private static void showNpsFragment(@NonNull kb fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        NpsRatingFragment fragment = NpsRatingFragment.newInstance(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    /**
     * Value 0 is routed here and shows a SurveyQuestionFragment2.
     */
    private static void showEmojiFragment(@NonNull kb fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        SurveyQuestionFragment2 fragment = SurveyQuestionFragment2.newInstance(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    private static void showThankYouFragment(@NonNull kb fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        SurveyDialogFragment fragment = SurveyDialogFragment.newInstance(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    /**
     * Value 1 is routed here and shows an NpsSurveyFragment.
     */
    private static void showStarFragment(@NonNull kb fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        NpsSurveyFragment fragment = NpsSurveyFragment.newInstance(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    /**
     * Replaces whatever is in instabug_fragment_container with the given fragment, with no tag,
     * using the given enter and exit animations. Callers pass animation resource ids.
     */
    public static void commitFragment(@NonNull kb fragmentManager, @NonNull Fragment fragment, int enterAnim, int exitAnim) {
        fragmentManager.a_6().a(enterAnim, exitAnim)
                .b(R.id.instabug_fragment_container, fragment, null).commit();
    }
}
