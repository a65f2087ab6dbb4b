/*
 * Connects the feature details view to the service. It requests a feature's comments, routes the
 * result to showComments or showNoComments, and starts the vote service when asked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.instabug.featuresrequest.network.service.FeaturesRequestVoteService;
import com.instabug.library.core.ui.BasePresenter;

public final class FeatureDetailsPresenter extends BasePresenter<FeatureDetailsView> implements ResultCallback, FeatureDetailsPresenterContract {
    private FeaturesRequestService repository;
    final FeatureDetailsView detailsView;

    public FeatureDetailsPresenter(FeatureDetailsView view) {
        super(view);
        // Final and package-visible so the fragment's toolbar callbacks can reach the view through
        // the presenter.
        this.detailsView = this.view.get();
        repository = FeaturesRequestService.getInstance(view.getViewContext().getContext());
    }

    public void loadComments(long featureId) {
        repository.fetchFeatureRequest(featureId, this);
    }

    @Override
    public void onSuccess(Object commentsResponse) {
        com.instabug.featuresrequest.d.g response = (com.instabug.featuresrequest.d.g) commentsResponse;

        // A null or empty b() shows the empty state. Otherwise comments are shown before
        // updateCommentsVisibility runs, because that method scans the list the comments fill.
        if (response.b() != null && response.b().size() > 0) {
            detailsView.showComments((com.instabug.featuresrequest.d.g) commentsResponse);
            detailsView.updateCommentsVisibility();
        } else
            detailsView.showNoComments();
    }
    void startVoteService() {
        Context context = detailsView.getViewContext().getContext();
        if (context != null) {
            Intent intent = new Intent(context, FeaturesRequestVoteService.class);
            FeaturesRequestVoteService.a(context, intent);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only printed; the view is not told, so it keeps its current state.
        throwable.printStackTrace();
    }
}
