/*
 * Hides the soft keyboard for an activity, and does nothing when the activity is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils2 {
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager input = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View getCurrentFocus = activity.getCurrentFocus();
            // With no focused view, a new unattached View is created so that a window token can
            // still be read for the hide call.
            if (getCurrentFocus == null) {
                getCurrentFocus = new View(activity);
            }

            input.hideSoftInputFromWindow(getCurrentFocus.getWindowToken(), 0);
        }
    }
}
