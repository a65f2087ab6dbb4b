/*
 * Supplies the CommunicationPreferenceDao for injection by taking a PersonsDatabase from its
 * provider on each get() and asking it for that DAO.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.pelderio.personrepo.PersonsDatabase;

public final class CommunicationPreferenceDaoFactory implements Factory {

    private final Provider<PersonsDatabase> databaseProvider;

    public CommunicationPreferenceDaoFactory(Provider<PersonsDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * If the database returns a null DAO, checkNotNull throws a NullPointerException carrying the
     * message, so this method never hands out null.
     */
    public static CommunicationPreferenceDao provideCommunicationPreferenceDao(PersonsDatabase db) {
        return Preconditions.checkNotNull(db.communicationPreferenceDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideCommunicationPreferenceDao(databaseProvider.get());
    }
}
