/*
 * Presenter with no behaviour of its own; it only passes the given announcement-list view to
 * BasePresenter.
 */
package unnamed;

import com.instabug.library.core.ui.BasePresenter;

public final class AnnouncementListPresenter extends BasePresenter<com.instabug.survey.d.e.a.c.b> implements com.instabug.survey.d.e.a.c.a {
    public AnnouncementListPresenter(com.instabug.survey.d.e.a.c.b announcementListView) {
        super(announcementListView);
    }
}
