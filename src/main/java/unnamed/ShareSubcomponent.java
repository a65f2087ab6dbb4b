/*
 * Marker Dagger Android subcomponent whose builder adds nothing to AndroidInjector.Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ShareSubcomponent extends AndroidInjector {

    public abstract class ShareSubcomponentBuilder extends AndroidInjector.Builder {}
}
