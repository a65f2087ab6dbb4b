/*
 * Dagger factory that, on each get() call, takes a PersonsDatabase from the provider and passes it
 * to SearchDaoProvider.provideSearchDao to build a SearchDao.
 */
package unnamed;

import com.pelderio.personrepo.PersonsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchDaoFactory implements Factory<SearchDao> {
    private final Provider<PersonsDatabase> databaseProvider;

    public SearchDaoFactory(Provider<PersonsDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public final SearchDao get() {
        // A null result throws with the given message instead of being returned.
        return (SearchDao) Preconditions.checkNotNull(SearchDaoProvider.provideSearchDao(this.databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
