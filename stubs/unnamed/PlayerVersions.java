/*
 * Stand-in for the YouTube Android Player API's version helper: the calling app's version and the
 * player library's, sent with a standalone player request.
 */
package unnamed;

import android.content.Context;

public final class PlayerVersions {
    private static final String CLIENT_LIBRARY_VERSION = "1.2.2";

    private PlayerVersions() {
    }

    public static String getAppVersion(Context context) {
        return PackageUtils.getPackageDetail(context);
    }

    public static String getClientLibraryVersion() {
        return CLIENT_LIBRARY_VERSION;
    }
}
