/*
 * Stand-in for the YouTube Android Player API's internal service client: the connection to the
 * YouTube app, started by ko(), with the listeners told of its outcome.
 */
package unnamed;

import com.google.android.youtube.player.YouTubeInitializationResult;

public interface ServiceClient {

    interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }

    interface FailureListener {
        void onFailure(YouTubeInitializationResult result);
    }

    /** Connects to the YouTube app. */
    void ko();
}
