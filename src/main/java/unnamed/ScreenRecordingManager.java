/*
 * Lazily created singleton that exposes the SDK's auto screen recorder through
 * ScreenRecordingContract. Every instance method forwards straight to
 * InternalAutoScreenRecorderHelper's singleton, so this class holds no recording state itself.
 * startAutoRecording is static and can be called without getInstance.
 */
package unnamed;

import android.net.Uri;

import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.internal.video.ScreenRecordingContract;

public final class ScreenRecordingManager implements ScreenRecordingContract {

    private static ScreenRecordingManager instance;

    private ScreenRecordingManager() {
    }

    /**
     * The instance has no fields, so every copy forwards to the same helper.
     */
    public static ScreenRecordingManager getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingManager();
        }
        return instance;
    }

    public static void startAutoRecording() {
        InternalAutoScreenRecorderHelper.getInstance().start();
    }

    @Override
    public final void clear() {
        InternalAutoScreenRecorderHelper.getInstance().clear();
    }

    @Override
    public final void delete() {
        InternalAutoScreenRecorderHelper.getInstance().delete();
    }

    @Override
    public final boolean isEnabled() {
        return InternalAutoScreenRecorderHelper.getInstance().isEnabled();
    }

    @Override
    public final Uri getAutoScreenRecordingFileUri() {
        return InternalAutoScreenRecorderHelper.getInstance().getAutoScreenRecordingFileUri();
    }

}
