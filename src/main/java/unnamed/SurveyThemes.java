/*
 * Maps the Instabug color theme to a survey style. Only the light theme gets InstabugSurveyLight;
 * any other value, null included, gets InstabugSurveyDark.
 */
package unnamed;

import com.instabug.library.InstabugColorTheme;
import com.instabug.survey.R;

public final class SurveyThemes {

    public static int getSurveyTheme(InstabugColorTheme theme) {
        if (theme == InstabugColorTheme.InstabugColorThemeLight) {
            return R.style.InstabugSurveyLight;
        } else {
            return R.style.InstabugSurveyDark;
        }
    }

}
