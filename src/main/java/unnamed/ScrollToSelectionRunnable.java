/*
 * Scrolls the view from a_9 so that the line holding character offset a_8 of the a_7 text view is
 * at the top. getLineForOffset finds the line, getLineTop gives its pixel y, and scrollTo applies
 * it. The text view must already have a layout when this runs.
 */
package unnamed;

import com.google.android.gms.oss.licenses.OssLicensesActivity;

final class ScrollToSelectionRunnable implements Runnable {
    private final LicenseLoadListener listener;

    ScrollToSelectionRunnable(LicenseLoadListener licenseLoadListener) {
        this.listener = licenseLoadListener;
    }

    @Override
    public final void run() {
        OssLicensesActivity.a_9(this.listener.activity).scrollTo(0, OssLicensesActivity.a_7(this.listener.activity).getLayout().getLineTop(OssLicensesActivity.a_7(this.listener.activity).getLayout().getLineForOffset(OssLicensesActivity.a_8(this.listener.activity))));
    }
}
