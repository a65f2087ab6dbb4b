/*
 * Stand-in for the YouTube Android Player API's internal callback through which a player reports
 * its state.
 */
package unnamed;

public interface PlayerStateCallback {
}
