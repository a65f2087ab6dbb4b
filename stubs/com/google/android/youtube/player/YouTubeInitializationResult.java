/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (the API is a jar
 * download, served by no registry): the outcome of checking the YouTube app that plays the videos,
 * and the listener of the dialog that offers to install, enable or update it.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Lacks the library enum's isUserRecoverableError and getErrorDialog, which build the recovery
 * dialog.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    UNKNOWN_ERROR,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    SERVICE_INVALID,
    ERROR_CONNECTING_TO_SERVICE,
    CLIENT_LIBRARY_UPDATE_REQUIRED,
    NETWORK_ERROR,
    DEVELOPER_KEY_INVALID,
    INVALID_APPLICATION_SIGNATURE;

    /** The dialog's button: starts the recovery intent (install, enable or update) and closes the dialog. */
    public static final class a implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final Intent intent;

        public a(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (intent != null) {
                activity.startActivityForResult(intent, 1);
            }
            dialog.dismiss();
        }
    }
}
