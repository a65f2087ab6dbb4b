package unnamed;

import android.view.View;

/**
 * The click listener that a binding class hands to its views: each click goes back to the binding
 * with the id of the view's callback, so one binding method serves every clickable view.
 */
public final class OnClickCallback implements View.OnClickListener {

    private final OnClickCallbackListener listener;
    private final int sourceId;

    public OnClickCallback(OnClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClickHandler(sourceId, view);
    }

    public interface OnClickCallbackListener {
        void onClickHandler(int sourceId, View view);
    }
}
