/*
 * Declares account-scoped search storage: query-filtered and recent lists capped by limit, single
 * insert and update, and deletes.
 */
package unnamed

import io.reactivex.Flowable

interface SearchDao {

    fun findSearchList(accountId: String, query: String, limit: Int): Flowable<List<SearchEntity>>

    fun getPreviousRecentSearchList(accountId: String, limit: Int): Flowable<List<SearchEntity>>

    fun insertSearch(search: SearchEntity): Long

    fun updateSearch(search: SearchEntity)

    fun delete(vararg searches: SearchEntity)

    fun deleteAllSearchesOfAccount(id: String)
}
