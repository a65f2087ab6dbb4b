/*
 * Stand-in for the YouTube Android Player API's internal thumbnail loader: YouTube's image server
 * can't be reached here, so it shows a plain placeholder thumbnail in the view and tells the
 * listener, once it has one, that the thumbnail was shown.
 */
package unnamed;

import com.accenture.myrenault.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

public final class ThumbnailLoaderImpl extends ThumbnailLoader {
    private final YouTubePlayerDelegate player;
    private final YouTubeThumbnailView view;
    private boolean released;

    public ThumbnailLoaderImpl(YouTubePlayerDelegate player, YouTubeThumbnailView view) {
        this.player = player;
        this.view = view;
    }

    @Override
    public void S(String videoId) {
        if (released) {
            throw new IllegalStateException("This loader has been released");
        }
        view.setImageResource(R.drawable.ic_advice_thumbnail);
        // The caller sets its listener after this call, as the loader reports asynchronously.
        view.post(() -> {
            if (listener != null) listener.ef();
        });
    }

    @Override
    public void release() {
        // This stub only sets a flag, while the library's release also frees the loader's
        // resources. In both, a later load throws IllegalStateException.
        released = true;
    }
}
