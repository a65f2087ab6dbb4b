/*
 * A dialog with no title that shows a progress spinner, tinted with the primary color, and a
 * message. It switches to dark colors when the dark theme is active.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;

public final class ProgressDialogFragment extends BaseDialogFragment2 {
    private TextView messageText;
    private ProgressBar progressBar;

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window.requestFeature must be called before content is added, so the title is removed
        // here, before the dialog's content is set. The checks skip this when there is no dialog
        // or window.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.ib_fr_progress_dialog_layout, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageText = (TextView) view.findViewById(R.id.textView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // SRC_IN paints the spinner's shape in the primary color; a bar without an indeterminate
        // drawable is left as it is.
        Drawable progressIndeterminateDrawable = progressBar.getIndeterminateDrawable();
        if (progressIndeterminateDrawable != null)
            progressIndeterminateDrawable.setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.SRC_IN);

        // Only the dark theme changes colors; the light theme keeps the layout's own colors.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
            view.findViewById(R.id.progressDialogLayout).setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.instabug_dialog_dark_bg_color));
            messageText.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
            messageText.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.instabug_dialog_dark_bg_color));

        }
    }
}
