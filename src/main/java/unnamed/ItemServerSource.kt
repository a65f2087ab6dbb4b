/*
 * Server side of the single-item cache: fetches one transfer object.
 */
package unnamed

import io.reactivex.Single

interface ItemServerSource<V> {

    fun findAllFromServer(): Single<V>
}
