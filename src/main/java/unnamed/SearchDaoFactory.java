package unnamed;

import com.pelderio.personrepo.PersonsDatabase;

public final class SearchDaoFactory implements hfp {
    private final hmt<PersonsDatabase> databaseProvider;

    public SearchDaoFactory(hmt<PersonsDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public final SearchDao get() {
        // Turns a null from the provider method into an exception carrying this message, rather
        // than passing null on.
        return (SearchDao) hfs.a(SearchDaoProvider.provideSearchDao(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
