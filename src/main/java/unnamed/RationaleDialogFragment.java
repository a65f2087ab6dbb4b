/*
 * Platform DialogFragment that shows the permission rationale with two buttons and cannot be
 * cancelled. newInstance stores its arguments in a Bundle. onAttach picks up denied and granted
 * callbacks, first from the parent fragment and then from the host context. onCreateDialog
 * rebuilds the arguments and hands them, with those callbacks, to a PermissionDialogClickListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public final class RationaleDialogFragment extends DialogFragment {
    private Permissions.PermissionCallbacks deniedListener;
    private Permissions.PermissionGrantedCallbacks grantedListener;
    /**
     * Public so ActivityPermissionHelper can read it; it starts false and becomes true in
     * onSaveInstanceState.
     */
    public boolean stateSaved = false;

    public static RationaleDialogFragment newInstance(String positiveButton, String negativeButton, String rationaleMsg, int theme, int requestCode, String[] permissions) {
        RationaleDialogFragment fragment = new RationaleDialogFragment();
        RationaleDialogArgs args = new RationaleDialogArgs(positiveButton, negativeButton, rationaleMsg, theme, requestCode, permissions);
        fragment.setArguments(args.toBundle());
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Platform fragments offer getParentFragment only from API 17. The context is checked
        // after the parent, so when both implement a callback the context's wins.
        if(Build.VERSION.SDK_INT >= 17 && this.getParentFragment() != null) {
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
    public final void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the reference to the host's denied callback once the fragment leaves that host.
        this.deniedListener = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Non-cancelable on both the fragment and the builder, so the back key or a touch outside
        // cannot dismiss it; the user must pick a button.
        this.setCancelable(false);
        Bundle arguments = this.getArguments();
        RationaleDialogArgs args = new RationaleDialogArgs(arguments);
        PermissionDialogClickListener clickListener = new PermissionDialogClickListener(this, args, this.deniedListener, this.grantedListener);
        Activity activity = this.getActivity();
        AlertDialog.Builder builder;
        // A theme of 0 or below, including a missing one, uses the builder's default theme.
        if(args.theme > 0) {
            builder = new AlertDialog.Builder(activity, args.theme);
        } else {
            builder = new AlertDialog.Builder(activity);
        }

        return builder.setCancelable(false).setPositiveButton(args.positiveButton, clickListener).setNegativeButton(args.negativeButton, clickListener).setMessage(args.rationaleMsg).create();
    }
}
