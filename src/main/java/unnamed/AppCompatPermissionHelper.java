/*
 * Adapts a SupportActivity to SupportPermissionHelper. Requests and rationale checks go through
 * ActivityCompat with the activity as host. The inherited showRationale places its dialog on the
 * activity's support fragment manager, which getSupportFragmentManager returns.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.ActivityCompat;

final class AppCompatPermissionHelper extends SupportPermissionHelper<SupportActivity> {
    public AppCompatPermissionHelper(SupportActivity activity) {
        super(activity);
    }

    @Override
    public final FragmentManager getSupportFragmentManager() {
        return this.host.getSupportFragmentManager();
    }

    @Override
    public final void requestPermissions(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this.host, permissions, requestCode);
    }

    @Override
    public final boolean shouldShowRequestPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this.host, permission);
    }

    @Override
    public final Context getContext() {
        return this.host;
    }
}
