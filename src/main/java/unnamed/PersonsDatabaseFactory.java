package unnamed;

import android.content.Context;

import com.pelderio.personrepo.PersonsDatabase;

/**
 * The supplied builder configures how the database is created.
 */
public final class PersonsDatabaseFactory implements Factory {

    private final FactoryProvider<Context> contextProvider;
    private final FactoryProvider<PersonsDatabaseBuilder> configProvider;

    public PersonsDatabaseFactory(FactoryProvider<Context> contextProvider, FactoryProvider<PersonsDatabaseBuilder> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static PersonsDatabase providePersonsDatabase(Context context, PersonsDatabaseBuilder config) {
        // The database comes from PersonsDatabase.getInstance. Whether that instance is shared is
        // decided there. A null result throws with this message.
        return Preconditions5.a(PersonsDatabase.getInstance(context, config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return providePersonsDatabase(this.contextProvider.get(), this.configProvider.get());
    }
}
