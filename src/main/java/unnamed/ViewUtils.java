package unnamed;

import android.view.View;

/**
 * View helpers of the shy button.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Fades the view out and then takes it out of the layout; ShyButton.unfloatButton shows it
     * again and fades it back in.
     */
    public static void resetAlpha(final View view) {
        view.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }
}
