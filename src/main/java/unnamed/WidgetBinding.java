package unnamed;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector with an empty Builder; declares no members of its own.
 */
public interface WidgetBinding extends AndroidInjector {
    abstract class Builder extends AndroidInjector.Builder {
    }
}
