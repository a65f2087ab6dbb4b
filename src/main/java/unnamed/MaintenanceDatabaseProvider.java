/*
 * Builds the maintenance database for injection by handing a resolved Context and DatabaseBuilder
 * to MaintenanceDatabase.getInstance on every get call.
 */
package unnamed;

import android.content.Context;

import com.pelderio.maintenancerepo.MaintenanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaintenanceDatabaseProvider implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<DatabaseBuilder> databaseCallbacksProvider;

    public MaintenanceDatabaseProvider(Provider<Context> contextProvider,
            Provider<DatabaseBuilder> databaseCallbacksProvider) {
        this.contextProvider = contextProvider;
        this.databaseCallbacksProvider = databaseCallbacksProvider;
    }

    @Override
    public final Object get() {
        // Both providers are resolved here, at call time, not in the constructor; whether repeated
        // calls yield the same database depends on getInstance, and a null result becomes a
        // NullPointerException.
        return Preconditions.checkNotNull(
                MaintenanceDatabase.getInstance(contextProvider.get(), databaseCallbacksProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
