/*
 * Carries a rationale dialog's texts, theme, request code and permissions. It converts them to and
 * from a Bundle so they survive as fragment arguments when the fragment is recreated.
 */
package unnamed;

import android.os.Bundle;

final class RationaleDialogArgs {
    String positiveButton;
    String negativeButton;
    String rationaleMsg;
    int theme;
    int requestCode;
    String[] permissions;

    RationaleDialogArgs(String positiveButton, String negativeButton, String rationaleMsg, int theme, int requestCode, String[] permissions) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.rationaleMsg = rationaleMsg;
        this.theme = theme;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    /**
     * Reads the same keys that toBundle writes. A missing int reads as 0 and a missing string or
     * array as null, so an absent theme reaches the dialog builders as 0 and they use the default
     * theme.
     */
    RationaleDialogArgs(Bundle bundle) {
        this.positiveButton = bundle.getString("positiveButton");
        this.negativeButton = bundle.getString("negativeButton");
        this.rationaleMsg = bundle.getString("rationaleMsg");
        this.theme = bundle.getInt("theme");
        this.requestCode = bundle.getInt("requestCode");
        this.permissions = bundle.getStringArray("permissions");
    }

    final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("positiveButton", this.positiveButton);
        bundle.putString("negativeButton", this.negativeButton);
        bundle.putString("rationaleMsg", this.rationaleMsg);
        bundle.putInt("theme", this.theme);
        bundle.putInt("requestCode", this.requestCode);
        bundle.putStringArray("permissions", this.permissions);
        return bundle;
    }
}
