/*
 * Shows or hides the powered-by container inside a given root view. When showing it, the code
 * tints the logo and the label to suit the current Instabug color theme. Both methods ignore a
 * null root view.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.util.AttrResolver;
import com.instabug.survey.R;

public final class PoweredByHelper {

    public static void showPoweredBy(Context context, View rootView) {

        if (rootView != null) {
            rootView.findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.instabug_pbi_container)
                    .setBackgroundColor(AttrResolver.getBackgroundColor(context));

            // The layout must contain text_view_pb and image_instabug_logo, because these lookups
            // are not checked for null.
            TextView powredbyTextView = rootView.findViewById(R.id.text_view_pb);

            ImageView brandLogo = rootView.findViewById(R.id.image_instabug_logo);
            brandLogo.setImageResource(R.drawable.ic_instabug_logo);

            // The dark theme uses white for both the logo and the label. Every other theme uses
            // the survey powered-by color for both, so the two always match.
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
                brandLogo.setColorFilter(
                        Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                powredbyTextView.setTextColor(
                        ContextCompat.getColor(context, android.R.color.white));
            } else {
                brandLogo.setColorFilter(
                        ContextCompat.getColor(context, R.color.instabug_survey_pbi_color), PorterDuff.Mode.SRC_ATOP);
                powredbyTextView.setTextColor(
                        ContextCompat.getColor(context, R.color.instabug_survey_pbi_color));
            }
        }
    }

    public static void hidePoweredBy(View rootView) {
        if (rootView != null) {
            // Only visibility changes here; colors set by showPoweredBy stay on the views.
            rootView.findViewById(R.id.instabug_pbi_container).setVisibility(View.GONE);
        }
    }
}
