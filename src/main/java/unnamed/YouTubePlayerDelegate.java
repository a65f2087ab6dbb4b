/*
 * Service client that creates a player instance from a state callback and accepts a finishing
 * flag.
 */
package unnamed;

public interface YouTubePlayerDelegate
extends ServiceClient {
	public PlayerInstance initialize(PlayerStateCallback callback);

	public void notifyFinishing(boolean finishing);
}
