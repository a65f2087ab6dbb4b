/*
 * Base for support-library hosts. It shows the rationale as a RationaleDialogFragmentCompat on
 * whichever fragment manager the subclass returns.
 */
package unnamed;

public abstract class SupportPermissionHelper<T> extends PermissionHelper<T> {
    public SupportPermissionHelper(T host) {
        super(host);
    }

    public abstract FragmentManager getSupportFragmentManager();

    @Override
    public final void showRationale(String rationaleMsg, String positiveButton, String negativeButton, int theme, int requestCode, String... permissions) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Skips when a compat rationale dialog is already added under this tag. It also skips
        // showing after state is saved, where committing the show would throw.
        if(!(fragmentManager.findFragmentByTag("RationaleDialogFragmentCompat") instanceof RationaleDialogFragmentCompat)) {
            RationaleDialogFragmentCompat fragment = RationaleDialogFragmentCompat.newInstance(rationaleMsg, positiveButton, negativeButton, theme, requestCode, permissions);
            if(!fragmentManager.isStateSaved()) {
                fragment.show(fragmentManager, "RationaleDialogFragmentCompat");
            }

        }
    }
}
