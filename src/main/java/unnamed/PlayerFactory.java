/*
 * Chooses one process-wide factory for player delegates and thumbnail loaders when the class
 * loads.
 */
package unnamed;

import android.content.Context;

import com.google.android.youtube.player.YouTubeThumbnailView;

public abstract class PlayerFactory {
	/**
	 * Built once during static initialization, so every getInstance call returns the same object.
	 */
	private static final PlayerFactory FACTORY = createFactory();

	private static PlayerFactory createFactory() {
		try {
			// Uses the locally linked factory when its class can be loaded by name. A missing
			// class falls back to the default factory, but a class that is found and cannot be
			// instantiated fails with IllegalStateException.
			Class<? extends PlayerFactory> factoryClass = Class.forName("com.google.android.youtube.api.locallylinked.LocallyLinkedFactory").asSubclass(PlayerFactory.class);
			try {
				return factoryClass.newInstance();
			} catch (InstantiationException e) {
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		} catch (ClassNotFoundException e) {
			return new DefaultPlayerFactory();
		}
	}

	public static PlayerFactory getInstance() {
		return FACTORY;
	}

	public abstract ThumbnailLoader createThumbnailView(YouTubePlayerDelegate player, YouTubeThumbnailView view);

	public abstract YouTubePlayerDelegate createPlayer(Context context, String apiKey, ServiceClient.ConnectionListener player,
			ServiceClient.FailureListener internalListener);
}
