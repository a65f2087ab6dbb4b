package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Custom Android {@link TransformationMethod} that transform String into upper case ones.
 */
public final class UppercaseTransformationMethod implements TransformationMethod {

    /**
     * Locale for case transformation.
     */
    private Locale locale;

    /**
     * Constructor for the transformation method that needs a {@link Context} to get its current
     * {@link Locale}.
     *
     * @param context {@link Context} used to get a {@link Locale} from its resources.
     */
    public UppercaseTransformationMethod(final Context context) {
        // The locale is read once, so a later locale change does not affect this instance.
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(final CharSequence source, final View view) {
        if (source != null) {
            return source.toString().toUpperCase(locale);
        } else {
            // Null input gives null output.
            return null;
        }
    }

    @Override
    public final void onFocusChanged(final View view, final CharSequence sourceText, final boolean focused,
                                     final int direction, final Rect previouslyFocusedRect) {
        // DO NOTHING
    }
}
