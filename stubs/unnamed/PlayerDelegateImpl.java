/*
 * Stand-in for the YouTube Android Player API's internal client implementation. Connecting checks
 * the YouTube app on the device (ServiceAvailability) and reports the outcome to the listeners;
 * players can be made only once connected.
 */
package unnamed;

import android.content.Context;

import com.google.android.youtube.player.YouTubeInitializationResult;

public final class PlayerDelegateImpl implements YouTubePlayerDelegate {
    private final Context context;
    private final String apiKey;
    private final String packageName;
    private final String packageDetail;
    private final ServiceClient.ConnectionListener connectionListener;
    private final ServiceClient.FailureListener failureListener;
    private boolean connected;
    private boolean finishing;

    public PlayerDelegateImpl(Context context, String apiKey, String packageName, String packageDetail,
                              ServiceClient.ConnectionListener connectionListener, ServiceClient.FailureListener failureListener) {
        this.context = context;
        this.apiKey = apiKey;
        this.packageName = packageName;
        this.packageDetail = packageDetail;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    @Override
    public void ko() {
        // The connection is decided synchronously from the availability check alone; the YouTube
        // Player API instead binds to the YouTube app's service and reports onConnected once
        // bound.
        YouTubeInitializationResult result = ServiceAvailability.check(context);
        connected = result == YouTubeInitializationResult.SUCCESS;
        if (connected) {
            connectionListener.onConnected();
        } else {
            failureListener.onFailure(result);
        }
    }

    @Override
    public PlayerInstance initialize(PlayerStateCallback callback) {
        if (!connected || finishing) {
            throw new IllegalStateException("The YouTube service is not connected");
        }
        return () -> callback;
    }

    @Override
    public void notifyFinishing(boolean finishing) {
        this.finishing = finishing;
        if (finishing && connected) {
            connected = false;
            connectionListener.onDisconnected();
        }
    }
}
