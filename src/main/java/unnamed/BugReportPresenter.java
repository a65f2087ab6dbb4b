/*
 * Resolves the bug-report screen's header and comment hint through PlaceHolderUtils, passing
 * bug-report placeholder keys with the view's own strings as fallbacks, and answers f from the bug
 * settings. FeedbackPresenter repeats the same logic with feedback keys.
 */
package unnamed;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.PlaceHolderUtils;

/**
 * A presenter for bug report fragment
 */
public final class BugReportPresenter extends com.instabug.bug.view.reporting.c {

    BugReportPresenter(com.instabug.bug.view.reporting.e reportView) {
        super(reportView);
    }

    @Override
    public final String e() {
        String defaultHeader = null;
        com.instabug.bug.view.reporting.e reportView;
        // When view or the object view.get() returns is null, the fallback stays null and
        // getPlaceHolder receives null as the default.
        if (view != null && (reportView = view.get()) != null) {
            // With a BugReportFragment as the view, this is its IBGPromptOptionsReportBug string.
            defaultHeader = reportView.i();
        }
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.BUG_REPORT_HEADER,
                defaultHeader);
    }

    @Override
    public final String a() {
        String defaultHint = null;
        com.instabug.bug.view.reporting.e reportView;
        if (view != null && (reportView = view.get()) != null) {
            defaultHint = reportView.l();
        }
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, defaultHint);
    }

    @Override
    public final boolean f() {
        com.instabug.bug.settings.a.r();
        // Returns false only when both hold: i() on the settings is empty and c() equals DISABLED.
        // For example, an empty i() with any other c() still gives true, and a non-empty i() gives
        // true without checking c().
        if (com.instabug.bug.settings.a.r().i().isEmpty()) {
            com.instabug.bug.settings.a.r();
            if (com.instabug.bug.settings.a.r().c() == com.instabug.bug.h.a.a.DISABLED) {
                return false;
            }
        }
        return true;
    }
}
