/*
 * Declares a raw Dagger injector type with a nested injector factory.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

@SuppressWarnings("squid:S3437")
public interface LanguageView extends AndroidInjector {
    interface LanguageListener extends AndroidInjector.Factory {

    }
}
