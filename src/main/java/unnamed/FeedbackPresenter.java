package unnamed;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.PlaceHolderUtils;

/**
 * A presenter for feedback report fragment
 */
public final class FeedbackPresenter extends com.instabug.bug.view.reporting.c {

    FeedbackPresenter(ReportDetailsView reportView) {
        super(reportView);
    }

    @Override
    public final String aH() {
        String defaultHeader = null;
        ReportDetailsView reportView;
        // The view is held weakly; if it was collected, the placeholder lookup gets a null
        // default.
        if (view != null && (reportView = view.get()) != null) {
            defaultHeader = reportView.getHeaderText();
        }
        // A custom FEEDBACK_REPORT_HEADER text overrides the fragment's header resource.
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FEEDBACK_REPORT_HEADER, defaultHeader);
    }

    @Override
    public final String av() {
        String defaultHint = null;
        ReportDetailsView reportView;
        if (view != null && (reportView = view.get()) != null) {
            defaultHint = reportView.getHint();
        }
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FEEDBACK, defaultHint);
    }

    @Override
    public final boolean eg() {
        com.instabug.bug.settings.a.r();
        if (com.instabug.bug.settings.a.r().i().isEmpty()) {
            com.instabug.bug.settings.a.r();
            if (com.instabug.bug.settings.a.r().c() == com.instabug.bug.h.a.a.DISABLED) {
                return false;
            }
        }
        return true;
    }
}
