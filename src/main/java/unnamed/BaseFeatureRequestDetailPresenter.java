package unnamed;

/**
 * Adds no behaviour and only forwards its constructor arguments to the SDK's FeaturesListPresenter (ui.b.c.g).
 */
public abstract class BaseFeatureRequestDetailPresenter extends com.instabug.featuresrequest.ui.b.c.g {

    public BaseFeatureRequestDetailPresenter(
            com.instabug.featuresrequest.ui.b.c.e view,
            com.instabug.featuresrequest.ui.b.b repository,
            boolean withComment) {
        super(view, repository, withComment);
    }
}
