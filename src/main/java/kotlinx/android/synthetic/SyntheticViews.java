// Stands in for the view lookup that the kotlin-android-extensions plugin generated into each
// Activity and Fragment: a Fragment without a view yields null, as the generated code did.
package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment-side view lookup used by every layout accessor; nothing is cached, so each call
 * searches again.
 */
public final class SyntheticViews {

    private SyntheticViews() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        // The cast is unchecked here, so a view of another class fails only at the caller.
        return view == null ? null : (T) view.findViewById(id);
    }
}
