/*
 * Stand-in for the YouTube Android Player API's internal package helper: the calling app's
 * version, which the client hands to the YouTube app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static String getPackageDetail(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
