/*
 * Click listener that reports the position fixed when it was built on every click, so one callback
 * can serve many views.
 */
package unnamed;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final Callback callback;
    final int position;

    public PositionClickListener(Callback callback, int pos) {
        this.callback = callback;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) { callback.onPositionClicked(position); }

    public interface Callback {
        void onPositionClicked(int position);
    }
}
