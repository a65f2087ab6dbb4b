/*
 * Callbacks that FeatureDetailsFragment implements: the presenter delivers load results through
 * them, and CommentsAdapter calls adjustListHeight after text expands.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface FeatureDetailsView extends BaseContract.View<Fragment> {
    void showNoComments();

    void showComments(com.instabug.featuresrequest.d.g commentsResponse);

    void onVoteUpdated(com.instabug.featuresrequest.d.b feature);

    void goBack();

    void adjustListHeight();

    void updateCommentsVisibility();
}
