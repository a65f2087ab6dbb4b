package unnamed;

/**
 * Adds no behaviour and only forwards its constructor arguments to AbstractFeatureDetailPresenter.
 */
public abstract class BaseFeatureRequestDetailPresenter extends AbstractFeatureDetailPresenter {

    public BaseFeatureRequestDetailPresenter(
            FeatureRequestDetailView view,
            FeatureRequestsRepository repository,
            boolean withComment) {
        super(view, repository, withComment);
    }
}
