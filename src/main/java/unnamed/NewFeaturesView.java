/*
 * Fragment-based view contract for new features: the view can refresh and can accept an
 * announcement.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface NewFeaturesView extends BaseContract.View<Fragment> {
    void refresh();

    void setAnnouncements(com.instabug.survey.d.c.c announcement);
}
