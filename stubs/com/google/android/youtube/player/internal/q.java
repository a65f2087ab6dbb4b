/*
 * Stand-in for the YouTube Android Player API's internal exception: a failure of the remote
 * player service, rethrown unchecked.
 */
package com.google.android.youtube.player.internal;

public final class q extends IllegalStateException {
    public q(Throwable cause) {
        super(cause);
    }
}
