/*
 * Adapts an AndroidX Fragment to SupportPermissionHelper. Requests and rationale checks go through
 * the fragment itself, and rationale dialogs go on its child fragment manager. Its activity serves
 * as the Context; that value is null while the fragment is not attached.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

final class FragmentPermissionHelper extends SupportPermissionHelper<Fragment> {
    public FragmentPermissionHelper(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final FragmentManager getSupportFragmentManager() {
        return this.host.getChildFragmentManager();
    }

    @Override
    public final void requestPermissions(int requestCode, String... permissions) {
        this.host.requestPermissions(permissions, requestCode);
    }

    @Override
    public final boolean shouldShowRequestPermissionRationale(String permission) {
        return this.host.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public final Context getContext() {
        return this.host.getActivity();
    }
}
