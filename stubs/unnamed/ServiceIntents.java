/*
 * Stand-in for the YouTube Android Player API's intents that recover the YouTube app: its
 * package, the store page that installs or updates it, and the settings page that enables it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ServiceIntents {
    private ServiceIntents() {
    }

    public static String getServicePackage(Context context) {
        return "com.google.android.youtube";
    }

    public static Intent installIntent(String servicePackage) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + servicePackage))
                .setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    public static Intent enableIntent(String servicePackage) {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", servicePackage, null));
    }
}
