/*
 * PermissionHelper chosen below API 23, where the platform grants permissions at install. It never
 * asks for a rationale, and any permission request or rationale dialog throws
 * IllegalStateException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

final class LegacyPermissionHelper<T> extends PermissionHelper<T> {
    public LegacyPermissionHelper(T host) {
        super(host);
    }

    @Override
    public final boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    @Override
    public final void requestPermissions(int requestCode, String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public final void showRationale(String rationaleMsg, String positiveButton, String negativeButton, int theme, int requestCode, String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public final Context getContext() {
        // Only Activity and AndroidX Fragment hosts are handled. A Fragment's context may be null
        // when it is detached, and any other host type throws.
        if(this.host instanceof Activity) {
            return (Context)this.host;
        } else if(this.host instanceof Fragment) {
            return ((Fragment)this.host).getContext();
        } else {
            throw new IllegalStateException("Unknown host: " + this.host);
        }
    }
}
