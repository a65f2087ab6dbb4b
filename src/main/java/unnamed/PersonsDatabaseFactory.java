/*
 * Provides the PersonsDatabase by passing the Context and PersonsDatabaseBuilder from its
 * providers to PersonsDatabase.getInstance on each get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.pelderio.personrepo.PersonsDatabase;

public final class PersonsDatabaseFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<PersonsDatabaseBuilder> configProvider;

    public PersonsDatabaseFactory(Provider<Context> contextProvider, Provider<PersonsDatabaseBuilder> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    /**
     * Whether repeated calls share one database is up to PersonsDatabase.getInstance; this method
     * adds only the null check, which throws NullPointerException with the message.
     */
    public static PersonsDatabase providePersonsDatabase(Context context, PersonsDatabaseBuilder config) {
        return Preconditions.checkNotNull(PersonsDatabase.getInstance(context, config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return providePersonsDatabase(this.contextProvider.get(), this.configProvider.get());
    }
}
