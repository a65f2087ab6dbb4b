/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView: the view a player activity
 * hosts, with its connected delegate (a), its saved state while unconnected (P) and whether it is
 * being torn down (tM).
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.PlayerViewDelegate;

public class YouTubePlayerView extends FrameLayout {

    /** Provider of the views of the activity that hosts players. */
    public interface b {
    }

    public PlayerViewDelegate a;
    public Bundle P;
    public boolean tM;

    /**
     * Accepts any context; the library's view requires its activity to extend YouTubeBaseActivity.
     */
    public YouTubePlayerView(Context context) {
        super(context);
    }
}
