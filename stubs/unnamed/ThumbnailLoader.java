/*
 * Stand-in for the YouTube Android Player API's internal thumbnail loader base: keeps the
 * listener that each load reports to.
 */
package unnamed;

import com.google.android.youtube.player.YouTubeThumbnailLoader;

public abstract class ThumbnailLoader implements YouTubeThumbnailLoader {
    protected YouTubeThumbnailLoader.a listener;

    @Override
    public final void a(YouTubeThumbnailLoader.a listener) {
        this.listener = listener;
    }
}
