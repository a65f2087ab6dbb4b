/*
 * Marker Dagger Android subcomponent whose builder adds nothing to AndroidInjector.Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface FeedbackSubcomponent extends AndroidInjector {

    public abstract class FeedbackSubcomponentBuilder extends AndroidInjector.Builder {}
}
