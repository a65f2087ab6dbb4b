/*
 * Dagger factory that builds a new JsonMapper2 on every get, around the Moshi instance its
 * provider returns.
 */
package unnamed;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory {
    private final Provider<Moshi> dataProvider;

    public SessionManagerFactory(Provider<Moshi> provider) {
        this.dataProvider = provider;
    }

    @Override
    public final Object get() {
        return new JsonMapper2(dataProvider.get());
    }
}
