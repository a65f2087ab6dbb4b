/*
 * Stand-in for the YouTube Android Player API's internal player handle, made by a connected
 * client for one player view.
 */
package unnamed;

public interface PlayerInstance {
    PlayerStateCallback getCallback();
}
