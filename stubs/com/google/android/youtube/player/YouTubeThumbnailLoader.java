/*
 * Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader: loads a video's
 * thumbnail into its YouTubeThumbnailView and tells a listener whether that worked.
 */
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {

    /** Listener of one load: ef() once the thumbnail is shown, b(view) when it could not be loaded. */
    interface a {
        void ef();

        void b(YouTubeThumbnailView view);
    }

    /** Loads the thumbnail of the video with this id. */
    void S(String videoId);

    void a(a listener);

    void release();
}
