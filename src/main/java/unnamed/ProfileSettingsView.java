/*
 * Declares a raw Dagger injector type with a nested injector factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

@SuppressWarnings("squid:S3437")
public interface ProfileSettingsView extends AndroidInjector {
    interface ProfileSettingsListener extends AndroidInjector.Factory {

    }
}
