/*
 * Callbacks for showing a d.b item, showing its comments, or selecting a tab by position.
 */
package unnamed;

public interface FeatureRequestListener {
    void showFeature(com.instabug.featuresrequest.d.b featureRequest);

    void showFeatureComments(com.instabug.featuresrequest.d.b featureRequest);

    void selectTab(int position);
}
