/*
 * Provides the PersonDao by asking the PersonsDatabase returned by its provider for personDao() on
 * each get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.pelderio.personrepo.PersonsDatabase;

public final class PersonDaoFactory implements Factory {

    private final Provider<PersonsDatabase> databaseProvider;

    public PersonDaoFactory(Provider<PersonsDatabase> provider) {
        databaseProvider = provider;
    }

    /**
     * A null DAO from the database makes checkNotNull throw NullPointerException with the message
     * instead of injecting null.
     */
    public static PersonDao providePersonDao(PersonsDatabase db) {
        return Preconditions.checkNotNull(db.personDao(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public final Object get() {
        return providePersonDao(this.databaseProvider.get());
    }
}
