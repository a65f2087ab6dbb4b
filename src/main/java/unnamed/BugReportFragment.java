/*
 * Supplies the bug-report screen: newInstance stores the message under the "bug_message" argument
 * key, x creates a BugReportPresenter bound to this fragment, and l and i return the localized
 * hint and header that the presenter reads as defaults.
 */
package unnamed;

import android.os.Bundle;

import com.instabug.bug.R;

public class BugReportFragment extends com.instabug.bug.view.reporting.b {
    public static final String TAG = BugReportFragment.class.getSimpleName();

    /**
     * The message may be null; it is stored as is, and the key is the same one FeedbackFragment
     * uses.
     */
    public static BugReportFragment newInstance(String message) {
        BugReportFragment fragment = new BugReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bug_message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final com.instabug.bug.view.reporting.d x() {
        return new BugReportPresenter(this);
    }

    @Override
    public final String l() {
        return getString(R.string.IBGReportBugHint);
    }

    @Override
    public final String i() {
        return getString(R.string.IBGPromptOptionsReportBug);
    }
}
