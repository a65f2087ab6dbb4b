/*
 * Stand-in for the YouTube Android Player API's internal thumbnail loader: loads the video's
 * thumbnail image from YouTube's image server into the view (with Glide) and tells the listener
 * whether it was shown.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
        Glide.with(view).load("https://i.ytimg.com/vi/" + videoId + "/hqdefault.jpg")
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) listener.b(view);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) listener.ef();
                        return false;
                    }
                })
                .into(view);
    }

    @Override
    public void release() {
        if (!released) {
            released = true;
            Glide.with(view).clear(view);
        }
    }
}
