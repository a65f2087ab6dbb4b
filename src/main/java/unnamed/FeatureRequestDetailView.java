/*
 * Contract for a Fragment-backed feature request detail view. A presenter drives it through show
 * and hide pairs for progress, the empty state, comment errors, retry and loading more, and also
 * through a feature display, messages, a dialog and toggling whether voting is enabled.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

/**
 * Main contract interface for FeatureRequestDetail.
 */
public interface FeatureRequestDetailView extends BaseContract.View<Fragment> {
    void showFeatureRequest(com.instabug.featuresrequest.d.b feature);

    boolean canLoadMore();

    void showProgress();

    void hideProgress();

    void showEmptyView();

    void hideEmptyView();

    void showMessage(String msg);

    void showVoteError();

    void showCommentsError();

    void hideCommentsError();

    void onBackPressed();

    void showLoadingMore();

    void hideLoadingMore();

    void setVoteEnabled(boolean enabled);

    void showRetry();

    void hideRetry();

    void showContent();

    void showDialog();
}
