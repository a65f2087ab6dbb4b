/*
 * Activity that keeps a YouTube player view's state across recreation and tears down the player
 * service when destroyed. onCreate reads any saved bundle, and onSaveInstanceState writes it back
 * under the same key, preferring live state from the view. The lifecycle callbacks record a 0/1/2
 * activityState.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayerView;

public final class PlayerActivity extends Activity {
    /**
     * Bundle restored in onCreate; it is saved again unchanged when no player view exists.
     */
    private Bundle savedPlayerState;

    /**
     * The player view instance associated with this activity, if any.
     */
    private YouTubePlayerView playerView;

    /**
     * The {@link PlayerViewProvider} created in onCreate.
     */
    public PlayerViewProvider provider;

    /* 0 after onStop, 1 after onStart or onPause, 2 after onResume. */
    private int activityState;

    @Override
    protected final void onStart() {
        super.onStart();
        activityState = 1;
        if (playerView != null && playerView.a != null) {
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        activityState = 2;
        if (playerView != null && playerView.a != null) {
        }
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Picks the state to save: the view's stored bundle when it has no delegate, the
        // delegate's current state otherwise, and the bundle restored in onCreate when there is no
        // view.
        outState.putBundle("YouTubeBaseActivity.KEY_PLAYER_VIEW_STATE", playerView != null ? (playerView.a == null ? playerView.P : playerView.a.g()) : savedPlayerState);
    }

    @Override
    protected final void onDestroy() {
        if (playerView != null) {
            boolean finishing = isFinishing();
            if (playerView.a != null) {
                playerView.tM = true;
                if (playerView.a != null) {
                    PlayerViewDelegate delegate = playerView.a;
                    try {
						// Asks the remote service to destroy the player, passing whether the
						// activity is finishing. A RemoteException is rethrown unchecked, so the
						// release call below is skipped in that case.
						delegate.service.destroy(finishing);
					} catch (RemoteException e) {
						throw new com.google.android.youtube.player.internal.q(e);
					}
                    delegate.service.release();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        provider = new PlayerViewProvider();
        // Uses the same key as onSaveInstanceState; the value is null on a fresh start.
        savedPlayerState = savedInstanceState != null ? savedInstanceState.getBundle("YouTubeBaseActivity.KEY_PLAYER_VIEW_STATE") : null;
    }

    @Override
    protected final void onPause() {
        activityState = 1;
        super.onPause();
    }

    @Override
    protected final void onStop() {
        activityState = 0;
        super.onStop();
    }

    public final class PlayerViewProvider implements YouTubePlayerView.b {
        private PlayerViewProvider() {
        }
    }
}
