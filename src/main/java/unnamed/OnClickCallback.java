/*
 * Adapts one listener to many views: each instance carries a fixed id and passes it, together with
 * the clicked view, to the shared listener on every click.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that the data-binding classes attach to views: it forwards each click to the
 * binding with the callback id the binding gave it, so one handler serves several views.
 */
public final class OnClickCallback implements View.OnClickListener {

    public interface OnClickCallbackListener {
        void onClickHandler(int callbackId, View view);
    }

    private final OnClickCallbackListener listener;
    /**
     * Fixed at construction; the listener tells views apart only by this number, so two callbacks
     * built with the same id look identical to it.
     */
    private final int callbackId;

    public OnClickCallback(OnClickCallbackListener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        listener.onClickHandler(callbackId, view);
    }
}
