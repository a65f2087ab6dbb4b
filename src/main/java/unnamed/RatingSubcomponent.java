/*
 * Marker Dagger Android subcomponent whose builder adds nothing to AndroidInjector.Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface RatingSubcomponent extends AndroidInjector {

    public abstract class RatingSubcomponentBuilder extends AndroidInjector.Builder {}
}
