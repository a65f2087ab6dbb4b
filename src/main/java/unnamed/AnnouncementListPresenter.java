package unnamed;

import com.instabug.library.core.ui.BasePresenter;

/**
 * Presenter with no behaviour of its own beyond the base class binding to the view.
 */
public final class AnnouncementListPresenter extends BasePresenter<AnnouncementListView> implements AnnouncementListContract {
    public AnnouncementListPresenter(AnnouncementListView announcementListView) {
        super(announcementListView);
    }
}
