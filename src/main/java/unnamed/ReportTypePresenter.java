/*
 * Turns numeric action codes into calls on the weakly held view and keeps that view matched to the
 * shared report held by LiveBugManager. handleAction sends four codes straight to view methods,
 * while 163 also passes "ask a question" to the report, may attach a main screenshot, and
 * refreshes the powered-by state. showReportTypeUi reads the report's type string and picks one
 * view method for it. Every method returns without effect once the view reference is null or
 * cleared.
 */
package unnamed;

import android.net.Uri;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.model.Attachment;

public final class ReportTypePresenter extends BasePresenter<com.instabug.bug.view.d> implements com.instabug.bug.view.c {
    public ReportTypePresenter(com.instabug.bug.view.d view) {
        super(view);
    }

    public final void handleAction(int action) {
        if (view != null) {
            com.instabug.bug.view.d view = this.view.get();
            if (view == null) return;

            // Codes not listed here match no case and do nothing.
            switch (action) {
                case 161:
                    view.u();
                    break;

                case 162:
                    view.w();
                    break;

                case 167:
                    view.q();
                    break;

                case 169:
                    view.finishActivity();
                    break;

                case 163:
                    // Case 163 does nothing at all when no report is held.
                    if (LiveBugManager.getInstance().report != null) {
                        LiveBugManager.getInstance().report.e("ask a question");

                        String uri = LiveBugManager.getInstance().report.f();
                        // The report's f() value is attached as MAIN_SCREENSHOT only when it is
                        // non-null and m() returns false, so a null uri is never parsed.
                        if (!LiveBugManager.getInstance().report.m() && uri != null) {
                            LiveBugManager.getInstance().report.a(Uri.parse(uri), Attachment.Type.MAIN_SCREENSHOT);
                        }

                        if (this.view != null) {
                            com.instabug.bug.view.d fragment = this.view.get();
                            if (fragment != null) {
                                fragment.t();
                            }
                        }
                        updatePoweredBy();
                    }
                    break;

            }
        }
    }

    public final void updatePoweredBy() {
        if (view != null) {
            com.instabug.bug.view.d fragment = this.view.get();
            if (fragment == null) return;

            // Only the ENABLED state of white labeling passes false to b; any other state passes
            // true.
            if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                fragment.b(false);
            } else {
                fragment.b(true);
            }

        }
    }

    public final void showReportTypeUi() {
        if (view != null) {
            com.instabug.bug.view.d fragment = view.get();
            if (fragment == null) return;

            // "ask a question" here is the same string that case 163 passes to the report;
            // "not-available" leaves the view unchanged.
            switch (LiveBugManager.getInstance().report.i()) {
                case "bug":
                    fragment.k();
                    break;

                case "feedback":
                    fragment.p();
                    break;

                case "ask a question":
                    fragment.t();
                    break;

                case "not-available":
                    break;

            }
        }
    }
}
