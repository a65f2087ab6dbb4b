/*
 * Database side of the list cache: reads all entities and inserts a list, returning Longs.
 */
package unnamed

import io.reactivex.Maybe

interface ListDbSource<Entity> {

    fun findAllFromDB(): Maybe<List<Entity>>

    fun insertAllinDB(data: List<Entity>): List<Long>
}
