package unnamed

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.gms.common.ConnectionResult.SUCCESS
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Class to check live preview availability on the device
 *
 * isLivePreviewAvailable() to check if live preview functionality is available on this device
 */
class LivePreviewChecker {
    companion object {
        /**
         * [MIN_GMS_VERSION] Minimum GMS version for live preview functionality
         */
        const val MIN_GMS_VERSION = 19000000L
        /**
         * [GMS_PACKAGE_NAME] Google Mobile Services package name
         */
        private const val GMS_PACKAGE_NAME = "com.google.android.gms"

        /**
         * Check if live preview is available on the device
         * @param context Context
         * @return True if live preview is available on this device, else false
         */
        fun isLivePreviewAvailable(context: Context): Boolean {
            // check if gms is available
            if (!isPlayServicesAvailable(context)) return false
            // get gms version
            val version = context.packageManager?.getPackageInfo(GMS_PACKAGE_NAME, 0)?.let { PackageInfoCompat.getLongVersionCode(it) }
            // check if gms is up to date
            return version != null && version >= MIN_GMS_VERSION
        }

        /**
         * Check if GMS is available on the device
         * @param context Context
         * @return True if GMS is available on this device, else false
         */
        private fun isPlayServicesAvailable(context: Context) =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == SUCCESS
    }
}
