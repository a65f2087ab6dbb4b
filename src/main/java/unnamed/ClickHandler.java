/*
 * Each instance holds one callback and a fixed id; on a click it calls the callback with that id
 * and the clicked view, so one callback can branch on the id.
 */
package unnamed;

import android.view.View;

/**
 * Click listener of the generated bindings: forwards a click to the binding with the id of the
 * expression it was built for, so one binding can serve several listeners.
 */
public final class ClickHandler implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg0);
    }

    private final ClickCallback mListener;
    private final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        mListener.onClick(mSourceId, callbackArg0);
    }
}
