/*
 * Adapts a platform Activity to PermissionHelper. Permission requests and rationale checks go
 * through ActivityCompat with the activity as host, and the activity itself serves as the Context.
 * A rationale is shown as a RationaleDialogFragment on the activity's framework FragmentManager.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

final class ActivityPermissionHelper extends PermissionHelper<Activity> {
    public ActivityPermissionHelper(Activity activity) {
        super(activity);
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

    @Override
    public final void showRationale(String rationaleMsg, String positiveButton, String negativeButton, int theme, int requestCode, String... permissions) {
        FragmentManager fragmentManager = this.host.getFragmentManager();
        // The tag lookup keeps a second rationale dialog from stacking on one already added under
        // the same tag; in that case nothing is shown.
        if(!(fragmentManager.findFragmentByTag("RationaleDialogFragment") instanceof RationaleDialogFragment)) {
            RationaleDialogFragment fragment = RationaleDialogFragment.newInstance(positiveButton, negativeButton, rationaleMsg, theme, requestCode, permissions);
            // Showing commits a fragment transaction, and committing after state is saved throws.
            // isStateSaved exists only from API 26, so older versions skip that half of the check.
            if((Build.VERSION.SDK_INT < 26 || !fragmentManager.isStateSaved()) && !fragment.stateSaved) {
                fragment.show(fragmentManager, "RationaleDialogFragment");
            }

        }
    }
}
