/*
 * Stand-in for the YouTube Android Player API's check of the YouTube app that plays the videos:
 * missing, disabled, too old or usable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.youtube.player.YouTubeInitializationResult;

public final class ServiceAvailability {
    /** The oldest YouTube app (4.2.16) that serves the player API. */
    private static final int MIN_VERSION_CODE = 4216;

    private ServiceAvailability() {
    }

    public static YouTubeInitializationResult check(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(ServiceIntents.getServicePackage(context), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return YouTubeInitializationResult.SERVICE_DISABLED;
        }
        if (info.versionCode < MIN_VERSION_CODE) {
            return YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        return YouTubeInitializationResult.SUCCESS;
    }
}
