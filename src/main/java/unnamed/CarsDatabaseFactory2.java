/*
 * Supplies the CarsDatabase by passing a context and a CarsDatabaseFactory, both taken from
 * providers, to CarsDatabase.getInstance, and rejects a null result with a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.pelderio.carrepo.CarsDatabase;

public final class CarsDatabaseFactory2 implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<CarsDatabaseFactory> carsDatabaseFactoryProvider;

    public CarsDatabaseFactory2(final Provider<Context> contextProvider, final Provider<CarsDatabaseFactory> carsDatabaseFactoryProvider) {
        this.contextProvider = contextProvider;
        this.carsDatabaseFactoryProvider = carsDatabaseFactoryProvider;
    }

    /**
     * get routes through this static method, so whether each call yields a new database or a
     * shared one is decided by getInstance, not by this class.
     */
    public static CarsDatabase provideCarsDatabase(Context context, final CarsDatabaseFactory carsDatabaseFactory) {
        return Preconditions.checkNotNull(CarsDatabase.getInstance(context, carsDatabaseFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideCarsDatabase(contextProvider.get(), carsDatabaseFactoryProvider.get());
    }

}
