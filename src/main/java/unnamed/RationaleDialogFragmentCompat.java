/*
 * Support-library counterpart of RationaleDialogFragment. It uses the same arguments and callbacks
 * and builds the same two-button, non-cancelable dialog, but with SupportAlertDialog's builder on
 * the fragment's context, and it is shown by SupportPermissionHelper.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class RationaleDialogFragmentCompat extends SupportDialogFragment {
    private Permissions.PermissionCallbacks deniedListener;
    private Permissions.PermissionGrantedCallbacks grantedListener;

    /**
     * Unlike RationaleDialogFragment.newInstance, the parameters start with the message, so
     * callers must pass it first; the values are reordered here for RationaleDialogArgs.
     */
    public static RationaleDialogFragmentCompat newInstance(String rationaleMsg, String positiveButton, String negativeButton, int theme, int requestCode, String[] permissions) {
        RationaleDialogFragmentCompat fragment = new RationaleDialogFragmentCompat();
        RationaleDialogArgs args = new RationaleDialogArgs(positiveButton, negativeButton, rationaleMsg, theme, requestCode, permissions);
        fragment.setArguments(args.toBundle());
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Parent-fragment callbacks are read first and the host context's after, so the context's
        // win when both implement one.
        if(this.getParentFragment() != null) {
            if(this.getParentFragment() instanceof Permissions.PermissionCallbacks) {
                this.deniedListener = (Permissions.PermissionCallbacks)this.getParentFragment();
            }

            if(this.getParentFragment() instanceof Permissions.PermissionGrantedCallbacks) {
                this.grantedListener = (Permissions.PermissionGrantedCallbacks)this.getParentFragment();
            }
        }

        if(context instanceof Permissions.PermissionCallbacks) {
            this.deniedListener = (Permissions.PermissionCallbacks)context;
        }

        if(context instanceof Permissions.PermissionGrantedCallbacks) {
            this.grantedListener = (Permissions.PermissionGrantedCallbacks)context;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Both callbacks are cleared on detach, so the fragment keeps no reference to its former
        // host.
        this.deniedListener = null;
        this.grantedListener = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.setCancelable(false);
        RationaleDialogArgs args = new RationaleDialogArgs(this.getArguments());
        // The listener captures the callbacks at dialog creation, so the dialog uses those found
        // at the latest onAttach.
        PermissionDialogClickListener clickListener = new PermissionDialogClickListener(this, args, this.deniedListener, this.grantedListener);
        Context context = this.getContext();
        SupportAlertDialog.AlertDialogBuilder builder;
        // Theme values of 0 or less fall back to the builder's default theme.
        if(args.theme > 0) {
            builder = new SupportAlertDialog.AlertDialogBuilder(context, args.theme);
        } else {
            builder = new SupportAlertDialog.AlertDialogBuilder(context);
        }

        return builder.setCancelable(false).setPositiveButton(args.positiveButton, clickListener).setNegativeButton(args.negativeButton, clickListener).setMessage(args.rationaleMsg).create();
    }
}
