package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface ChecklistSubcomponent extends AndroidInjector {

    public abstract class ChecklistSubcomponentBuilder extends AndroidInjector.Builder {}
}
