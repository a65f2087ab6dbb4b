/*
 * Chooses a survey screen from the first question of a survey and swaps it into the Instabug
 * fragment container. The public entry point reads f() of question zero and calls the private
 * builder matching that value. Each builder creates its fragment from the whole survey and hands
 * it to commitFragment, which performs one animated replace transaction.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

public final class SurveyFragmentNavigator {

    public static void showSurveyFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        // Only the first question decides the screen. The values 0, 1, 2, 3 and 5 each pick a
        // builder, and any other value, such as 4, shows nothing. The question list must not be
        // empty, because get(0) on an empty list throws.
        if (currentSurvey.getQuestions().get(0).f() == 0)
            showEmojiFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);
        else if (currentSurvey.getQuestions().get(0).f() == 1)
            showStarFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);
        else if (currentSurvey.getQuestions().get(0).f() == 2)
            showNpsFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);
        else if (currentSurvey.getQuestions().get(0).f() == 3)
            showTextFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);
        else if (currentSurvey.getQuestions().get(0).f() == 5)
            showThankYouFragment(fragmentManager, currentSurvey, enterAnim, exitAnim);

    }

    private static void showTextFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        com.instabug.survey.ui.j.i.b.a fragment = com.instabug.survey.ui.j.i.b.a.g(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    private static void showNpsFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        com.instabug.survey.ui.j.k.b.a fragment = com.instabug.survey.ui.j.k.b.a.g(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    private static void showEmojiFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        SurveyQuestionFragment2 fragment = SurveyQuestionFragment2.newInstance(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    private static void showThankYouFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        // Reached for the value 5, this builder shows the dialog fragment created from the survey
        // instead of one of the question fragments above.
        SurveyDialogFragment fragment = SurveyDialogFragment.newInstance(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    private static void showStarFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull Survey currentSurvey, int enterAnim, int exitAnim) {
        com.instabug.survey.ui.j.h.c.a fragment = com.instabug.survey.ui.j.h.c.a.g(currentSurvey);
        commitFragment(fragmentManager, fragment, enterAnim, exitAnim);
    }

    public static void commitFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull Fragment fragment, int enterAnim, int exitAnim) {
        // Because replace removes what already sits in the container, successive calls swap
        // screens instead of stacking them. The two animations apply to the incoming and outgoing
        // fragment. commit only schedules the change, and it throws IllegalStateException if the
        // host has already saved its state.
        fragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim)
                .replace(R.id.instabug_fragment_container, fragment, null).commit();
    }
}
