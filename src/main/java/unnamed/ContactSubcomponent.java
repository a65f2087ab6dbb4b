package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker subcomponent; its builder adds nothing to AndroidInjector.Builder.
 */
public interface ContactSubcomponent extends AndroidInjector {

    public abstract class ContactSubcomponentBuilder extends AndroidInjector.Builder {}
}
