/*
 * Abstract base that wraps a permission host and picks a concrete helper for it. The two factory
 * methods choose by API level and host type. Subclasses supply the request, the rationale check,
 * the rationale dialog and the Context. requestWithRationale ties these together: it shows the
 * rationale if any permission calls for one, and otherwise requests at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

public abstract class PermissionHelper<T> {
    public T host;

    public PermissionHelper(T host) {
        this.host = host;
    }

    public static PermissionHelper<? extends Activity> ofActivity(Activity activity) {
        // Below API 23 the legacy helper is used. Otherwise a SupportActivity gets the compat
        // helper and any other activity gets the platform one; the SupportActivity test must come
        // first because the fallback accepts every Activity.
        boolean legacy = Build.VERSION.SDK_INT < 23;
        return legacy?new LegacyPermissionHelper<>(activity):(activity instanceof SupportActivity?new AppCompatPermissionHelper((SupportActivity)activity):new ActivityPermissionHelper(activity));
    }

    public static PermissionHelper<Fragment> ofFragment(Fragment fragment) {
        boolean legacy = Build.VERSION.SDK_INT < 23;
        return legacy?new LegacyPermissionHelper<>(fragment):new FragmentPermissionHelper(fragment);
    }

    public abstract void showRationale(String rationaleMsg, String positiveButton, String negativeButton, int theme, int requestCode, String... permissions);

    public abstract void requestPermissions(int requestCode, String... permissions);

    public abstract boolean shouldShowRequestPermissionRationale(String permission);

    public abstract Context getContext();

    private boolean anyShouldShowRationale(String... permissions) {
        String[] perms = permissions;
        int count = permissions.length;

        // Stops at the first permission that needs a rationale; an empty array yields false, so
        // the request goes straight out.
        for(int index = 0; index < count; ++index) {
            String permission = perms[index];
            if(this.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }

        return false;
    }

    public final void requestWithRationale(String rationaleMsg, String positiveButton, String negativeButton, int theme, int requestCode, String... permissions) {
        if(this.anyShouldShowRationale(permissions)) {
            this.showRationale(rationaleMsg, positiveButton, negativeButton, theme, requestCode, permissions);
        } else {
            this.requestPermissions(requestCode, permissions);
        }
    }
}
