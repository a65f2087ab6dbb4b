/*
 * Resolves the feedback screen's header and comment hint through PlaceHolderUtils, using the
 * feedback placeholder keys with the view's strings as fallbacks. f keeps the same settings rule
 * as BugReportPresenter.
 */
package unnamed;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.PlaceHolderUtils;

/**
 * A presenter for feedback report fragment
 */
public final class FeedbackPresenter extends com.instabug.bug.view.reporting.c {

    FeedbackPresenter(com.instabug.bug.view.reporting.e reportView) {
        super(reportView);
    }

    @Override
    public final String e() {
        String defaultHeader = null;
        com.instabug.bug.view.reporting.e reportView;
        // When view or its referenced object is null, getPlaceHolder receives a null default.
        if (view != null && (reportView = view.get()) != null) {
            defaultHeader = reportView.i();
        }
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FEEDBACK_REPORT_HEADER, defaultHeader);
    }

    @Override
    public final String a() {
        String defaultHint = null;
        com.instabug.bug.view.reporting.e reportView;
        if (view != null && (reportView = view.get()) != null) {
            defaultHint = reportView.l();
        }
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FEEDBACK, defaultHint);
    }

    @Override
    public final boolean f() {
        com.instabug.bug.settings.a.r();
        // Returns false only when i() on the settings is empty and c() is DISABLED; in every other
        // case it returns true.
        if (com.instabug.bug.settings.a.r().i().isEmpty()) {
            com.instabug.bug.settings.a.r();
            if (com.instabug.bug.settings.a.r().c() == com.instabug.bug.h.a.a.DISABLED) {
                return false;
            }
        }
        return true;
    }
}
