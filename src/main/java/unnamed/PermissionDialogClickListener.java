/*
 * Handles both buttons of a rationale dialog. The host is fixed when the listener is made: the
 * activity for a platform dialog, or for the compat dialog the parent fragment when there is one
 * and the activity otherwise. A positive click re-requests the stored permissions through the
 * PermissionHelper that matches the host. Any other button reports them to the denied listener, if
 * one is set.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    private Object host;
    private Permissions.PermissionGrantedCallbacks grantedListener;
    private Permissions.PermissionCallbacks deniedListener;
    private RationaleDialogArgs arguments;

    PermissionDialogClickListener(RationaleDialogFragment fragment, RationaleDialogArgs arguments, Permissions.PermissionCallbacks deniedListener, Permissions.PermissionGrantedCallbacks grantedListener) {
        this.host = fragment.getActivity();
        this.arguments = arguments;
        this.deniedListener = deniedListener;
        this.grantedListener = grantedListener;
    }

    PermissionDialogClickListener(RationaleDialogFragmentCompat fragment, RationaleDialogArgs arguments, Permissions.PermissionCallbacks deniedListener, Permissions.PermissionGrantedCallbacks grantedListener) {
        // With a parent fragment present, the request goes through that fragment, so its own
        // permission-result callback receives the outcome.
        this.host = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment.getActivity();
        this.arguments = arguments;
        this.deniedListener = deniedListener;
        this.grantedListener = grantedListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = this.arguments.requestCode;
        String[] permissions;
        // -1 is DialogInterface.BUTTON_POSITIVE; the negative button, -2, takes the denied branch.
        if(which == -1) {
            permissions = this.arguments.permissions;
            // Fragment is checked first. A host that is neither a Fragment nor an Activity,
            // including a null host from a detached dialog, throws.
            if(this.host instanceof Fragment) {
                PermissionHelper.ofFragment((Fragment)this.host).requestPermissions(requestCode, permissions);
            } else {
                if(!(this.host instanceof Activity)) {
                    throw new RuntimeException("Host must be an Activity or Fragment!");
                }

                PermissionHelper.ofActivity((Activity)this.host).requestPermissions(requestCode, permissions);
            }
        } else if(this.deniedListener != null) {
            // The stored array is passed as a list view. With no denied listener, a negative click
            // does nothing further.
            this.deniedListener.onPermissionsDenied(this.arguments.requestCode, Arrays.asList(this.arguments.permissions));
        }

    }
}
