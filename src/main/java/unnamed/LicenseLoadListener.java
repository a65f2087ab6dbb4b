/*
 * Finishes building the licenses screen when a task completes. It picks a package, loads that
 * package's resources into a ResourceContext, inflates the layout, and finds the scroll view and
 * text view by name. It then fills the text view with the string result of task b if that task
 * succeeded. If that text is null or empty, it reads text at a LicenseEntry's offset and length,
 * and if the result is still null it shows an error string. When a_8 is non-zero, a
 * ScrollToSelectionRunnable is posted to scroll to that offset.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.R;

public final class LicenseLoadListener implements OnCompleteListener {
    final OssLicensesActivity activity;

    public LicenseLoadListener(OssLicensesActivity ossLicensesActivity) {
        this.activity = ossLicensesActivity;
    }

    @Override
    public final void onComplete(Task task) {
        // All UI work is skipped once the activity is destroyed or finishing, since setting
        // content on it then is pointless.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            // The app's own package is the fallback; if task a succeeded, its String result names
            // the package to load resources from instead.
            String packageName = this.activity.getPackageName();
            if (OssLicensesActivity.a(this.activity).isSuccessful()) {
                packageName = (String) OssLicensesActivity.a(this.activity).getResult();
            }
            OssLicensesActivity ossLicensesActivity = this.activity;
            OssLicensesActivity.a_4(this.activity);
            ossLicensesActivity.a_5 = ResourceContextLoader.load(this.activity, packageName);
            OssLicensesActivity ossLicensesActivity2 = this.activity;
            OssLicensesActivity.a_4(this.activity);
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            ResourceContext resourceContext = this.activity.a_5;
            // The layout and both view ids are resolved by name through getIdentifier in the
            // chosen package, so they come from that package's resources rather than from this
            // app's R constants.
            ossLicensesActivity2.setContentView(layoutInflater.inflate(resourceContext.resources.getXml(resourceContext.resources.getIdentifier("libraries_social_licenses_license_activity", "layout", resourceContext.packageName)), null, false));
            OssLicensesActivity ossLicensesActivity3 = this.activity;
            OssLicensesActivity.a_4(this.activity);
            OssLicensesActivity ossLicensesActivity4 = this.activity;
            ResourceContext resourceContext2 = this.activity.a_5;
            OssLicensesActivity.a(ossLicensesActivity3, (ScrollView) ossLicensesActivity4.findViewById(resourceContext2.resources.getIdentifier("license_activity_scrollview", "id", resourceContext2.packageName)));
            OssLicensesActivity ossLicensesActivity5 = this.activity;
            OssLicensesActivity.a_4(this.activity);
            OssLicensesActivity ossLicensesActivity6 = this.activity;
            ResourceContext resourceContext3 = this.activity.a_5;
            OssLicensesActivity.a(ossLicensesActivity5, (TextView) ossLicensesActivity6.findViewById(resourceContext3.resources.getIdentifier("license_activity_textview", "id", resourceContext3.packageName)));
            if (OssLicensesActivity.b(this.activity).isSuccessful()) {
                OssLicensesActivity.a(this.activity, (String) OssLicensesActivity.b(this.activity).getResult());
            }
            // The text is read directly when a_5 yields null or an empty string after the task
            // result was applied.
            if (OssLicensesActivity.a_5(this.activity) == null || OssLicensesActivity.a_5(this.activity).isEmpty()) {
                OssLicensesActivity ossLicensesActivity7 = this.activity;
                LicenseEntry license = OssLicensesActivity.a_6(this.activity);
                long offset = license.offset;
                int length = license.length;
                String path = license.path;
                String licenseText;
                // An empty path reads the app's own third_party_licenses resource; otherwise the
                // path is passed to readFromArchive with the entry res/raw/third_party_licenses.
                if (path.isEmpty()) {
                    licenseText = LicenseFileLoader.readFromResources(ossLicensesActivity7, "third_party_licenses", offset, length);
                } else {
                    licenseText = LicenseFileLoader.readFromArchive("res/raw/third_party_licenses", path, offset, length);
                    // A null result is fatal; the builder's capacity is the path length plus 46,
                    // the exact length of the fixed suffix " does not contain
                    // res/raw/third_party_licenses".
                    if (licenseText == null) {
                        throw new RuntimeException(new StringBuilder(String.valueOf(path).length() + 46).append(path).append(" does not contain res/raw/third_party_licenses").toString());
                    }
                }
                OssLicensesActivity.a(ossLicensesActivity7, licenseText);
            }
            // Still null after both sources means no text was produced, so the localized
            // license_content_error string is used instead.
            if (OssLicensesActivity.a_5(this.activity) == null) {
                ossLicensesActivity = this.activity;
                OssLicensesActivity.a(ossLicensesActivity, this.activity.getString(R.string.license_content_error));
            }
            OssLicensesActivity.a_7(this.activity).setText(OssLicensesActivity.a_5(this.activity));
            // Posting to the scroll view defers the scroll until after setText, so the runnable
            // can use the text view's layout.
            if (OssLicensesActivity.a_8(this.activity) != 0) {
                OssLicensesActivity.a_9(this.activity).post(new ScrollToSelectionRunnable(this));
            }
        }
    }
}
