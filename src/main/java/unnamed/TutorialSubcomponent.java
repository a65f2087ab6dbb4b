package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface TutorialSubcomponent extends AndroidInjector {

    public abstract class TutorialSubcomponentBuilder extends AndroidInjector.Builder {}
}
