/*
 * Stand-in for the YouTube Android Player API's YouTubeThumbnailView: an image view whose player
 * client (a_4) connects to the YouTube app, then hands a thumbnail loader to the listener.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.PlayerFactory;
import unnamed.ServiceClient;
import unnamed.YouTubePlayerDelegate;

public class YouTubeThumbnailView extends ImageView {

    /** The client connected to the YouTube app for this view. */
    public YouTubePlayerDelegate a_4;

    /** Initialisation listener: a(loader) when the view can load thumbnails, a(view) when it cannot. */
    public interface a {
        void a(YouTubeThumbnailLoader loader);

        void a(YouTubeThumbnailView view);
    }

    /** Passes the client's connection outcome on to the view's listener. */
    public static final class b implements ServiceClient.ConnectionListener, ServiceClient.FailureListener {
        private final YouTubeThumbnailView view;
        private final a listener;

        public b(YouTubeThumbnailView view, a listener) {
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void onConnected() {
            listener.a(PlayerFactory.getInstance().createThumbnailView(view.a_4, view));
        }

        @Override
        public void onDisconnected() {
            view.a_4 = null;
        }

        @Override
        public void onFailure(YouTubeInitializationResult result) {
            view.a_4 = null;
            listener.a(view);
        }
    }

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
