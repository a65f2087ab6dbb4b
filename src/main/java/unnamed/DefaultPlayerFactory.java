/*
 * Default PlayerFactory, chosen when no locally linked factory class is present; it builds
 * thumbnail loaders and player delegates from fixed implementation classes.
 */
package unnamed;

import android.content.Context;

import com.google.android.youtube.player.YouTubeThumbnailView;

public final class DefaultPlayerFactory extends PlayerFactory 
{
    @Override
    public final ThumbnailLoader createThumbnailView(YouTubePlayerDelegate player, YouTubeThumbnailView view) {
        return new ThumbnailLoaderImpl(player, view);
    }

    @Override
    public final YouTubePlayerDelegate createPlayer(Context context, String apiKey, ServiceClient.ConnectionListener player, ServiceClient.FailureListener internalListener) {
        // Passes the context's own package name and the package detail read from that context,
        // along with the key and both listeners.
        return new PlayerDelegateImpl(context, apiKey, context.getPackageName(), PackageUtils.getPackageDetail(context), player, internalListener);
    }
}
