/*
 * Database side of the single-item cache: reads one entity and stores one, returning a Long.
 */
package unnamed

import io.reactivex.Maybe

interface ItemDbSource<T> {

    fun findAllFromDB(): Maybe<T>

    fun insertAllinDB(data: T): Long
}
