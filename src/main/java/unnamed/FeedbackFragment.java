/*
 * Feedback variant of the report screen: it stores the message under the same "bug_message" key,
 * creates a FeedbackPresenter, and returns the improvement-suggestion hint and the feedback header
 * as the presenter's defaults.
 */
package unnamed;

import android.os.Bundle;

import com.instabug.bug.R;

public class FeedbackFragment extends com.instabug.bug.view.reporting.b {
    /**
     * getCanonicalName includes the package, so TAG is "unnamed.FeedbackFragment", while
     * BugReportFragment's TAG is just "BugReportFragment".
     */
    public static final String TAG = FeedbackFragment.class.getCanonicalName();

    public static FeedbackFragment newInstance(String message) {
        FeedbackFragment fragment = new FeedbackFragment();

        Bundle bundle = new Bundle();
        bundle.putString("bug_message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final com.instabug.bug.view.reporting.d x() {
        return new FeedbackPresenter(this);
    }

    @Override
    public final String l() {
        return getString(R.string.IBGSuggestImprovementHint);
    }

    @Override
    public final String i() {
        return getString(R.string.instabug_str_feedback_header);
    }
}
