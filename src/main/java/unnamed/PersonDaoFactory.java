package unnamed;

import com.pelderio.personrepo.PersonsDatabase;

public final class PersonDaoFactory implements Factory {

    private final FactoryProvider<PersonsDatabase> databaseProvider;

    public PersonDaoFactory(FactoryProvider<PersonsDatabase> provider) {
        databaseProvider = provider;
    }

    public static PersonDao providePersonDao(PersonsDatabase db) {
        // Rejects a null DAO with this message instead of passing null on to injection sites.
        return Preconditions5.a(db.personDao(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public final Object get() {
        return providePersonDao(this.databaseProvider.get());
    }
}
