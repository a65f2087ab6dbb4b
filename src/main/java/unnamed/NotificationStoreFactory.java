/*
 * Dagger factory producing a new CommunicationsViewModel on each get(), built around a
 * PersonRepository fetched from the provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationStoreFactory implements Factory {
    private final Provider<PersonRepository> storeProvider;

    public NotificationStoreFactory(Provider<PersonRepository> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        return new CommunicationsViewModel(this.storeProvider.get());
    }
}
