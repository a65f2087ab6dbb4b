/*
 * Shrinks a laid-out TextView's text: three or more lines get 16sp, exactly two get 17sp, both
 * with wider spacing and a two-line cap; one line stays unchanged.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView text adjuster
 */
public final class TextAutoSizer implements Runnable {

    final TextView textView;

    public TextAutoSizer(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void run() {
        // The line count comes from the current layout, so before layout it is 0 and nothing
        // changes.
        if (textView.getLineCount() > 2) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setLineSpacing(1, 1.1f);
            textView.setMaxLines(2);
        } else if (textView.getLineCount() > 1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setLineSpacing(1, 1.1f);
            textView.setMaxLines(2);
        }
    }
}
