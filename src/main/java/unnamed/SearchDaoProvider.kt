/*
 * Gives Java callers a static factory for the database's search DAO.
 */
package unnamed

import com.pelderio.personrepo.PersonsDatabase

object SearchDaoProvider {

    @JvmStatic
    fun provideSearchDao(
        personsDatabase: PersonsDatabase
    ): SearchDao = personsDatabase.searchDao()
}
