/*
 * Toggles the device microphone's mute state through AudioManager, and checks the record-audio
 * permission against the currently tracked activity.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

public final class MicrophoneUtils {

    public static void unmuteMicrophone(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // Both toggles set the audio mode to MODE_NORMAL first. They then change the mute flag
        // only when it differs from the wanted state.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
    }

    public static void muteMicrophone(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (!audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public static boolean hasRecordAudioPermission() {
        // With no current activity, the check returns false rather than looking at the permission.
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        return activity != null && (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }
}
