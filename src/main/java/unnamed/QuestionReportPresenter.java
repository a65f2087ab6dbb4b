/*
 * Supplies question-specific text to a report screen: e() and a() each read a fallback string from
 * the weakly held view and pass it to PlaceHolderUtils together with a question-specific key, and
 * f() returns false for every call.
 */
package unnamed;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.PlaceHolderUtils;

/**
 * Question is a special case for Report where:
 * -- Attachment is not a primary feature
 */
final class QuestionReportPresenter extends com.instabug.bug.view.reporting.c {

    QuestionReportPresenter(com.instabug.bug.view.reporting.e view) {
        super(view);
    }

    @Override
    public final String e() {
        String header = null;
        com.instabug.bug.view.reporting.e reportView;
        // If the weak reference is absent or already cleared, null is passed to PlaceHolderUtils
        // as the fallback text; the same holds in a().
        if (view != null && (reportView = view.get()) != null) {
            header = reportView.i();
        }
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.QUESTION_REPORT_HEADER, header);
    }

    @Override
    public final String a() {
        String commentHint = null;
        com.instabug.bug.view.reporting.e reportView;
        if (view != null && (reportView = view.get()) != null) {
            commentHint = reportView.l();
        }
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_QUESTION, commentHint);
    }

    @Override
    public final boolean f(){
        return false;
    }

}
