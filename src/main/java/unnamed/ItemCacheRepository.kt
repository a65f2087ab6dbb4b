/*
 * Single-item counterpart of the list cache. The database copy is used while it is younger than
 * maxDelta, unless the caller forces the server; otherwise the server value is fetched, saved as
 * an entity and returned. getData hands back the transfer-object form. getDataAsEntity returns the
 * entity and, after a server fetch, reads it back from the database. A failed database write
 * yields -1 inside the wrapper and does not fail the fetch.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.functions.BiFunction

interface ItemCacheRepository<T, V> : ItemDbSource<T>, ItemServerSource<V>
    where T : CacheTimestamped, T : DtoConvertible<V>, V : EntityConvertible<T> {

    val maxDelta: Long

    fun applyErrorWrapperSingle(): SingleTransformer<V, V> {
        return SingleTransformer { upstream ->
            upstream.flatMap { data ->
                "BackedDataItem()  applyErrorWrapperSingle flatMap data = $data"

                // The server value is passed on unchanged; the zip only waits for the insert and
                // ignores its Long.
                val resultFromDb = Single.just(data)

                val insertDataToDb = Single.fromCallable {
                    insertAllinDB(data.toEntity())
                }.doOnError { }
                        .onErrorReturn { -1L }

                resultFromDb.zipWith(
                        insertDataToDb,
                        BiFunction<V, Long, V> { result, _ -> result }
                )
            }
        }
    }

    private fun hitServer(): Single<V> =
            Single.defer {
                findAllFromServer().compose(applyErrorWrapperSingle())
            }

    fun getData(forceServer: Boolean): Single<V> {

        return this
                .findAllFromDB()
                .flatMap { data ->

                    "BackedDataItem()  findAllFromDB flatMap data = $data"

                    // An empty database Maybe also falls through to switchIfEmpty, so a missing
                    // row is fetched from the server just like a stale one.
                    return@flatMap if (forceServer || shouldHitNetwork(data.lastUpdateCacheInMilli)) {
                        Maybe.empty()
                    } else {
                        val result = data.toDTO()
                        "BackedDataItem() findAllFromDB flatMap result = $result"
                        Maybe.just(result)
                    }
                }
                .switchIfEmpty(hitServer())

    }


    fun getDataAsEntity(forceServer: Boolean): Single<T> {

        return this
                .findAllFromDB()
                .flatMap { data ->

                    "BackedDataItem()  findAllFromDB flatMap data = $data"

                    return@flatMap if (forceServer || shouldHitNetwork(data.lastUpdateCacheInMilli)) {
                        Maybe.empty()
                    } else {
                        val result = data
                        "BackedDataItem() findAllFromDB flatMap result = $result"
                        Maybe.just(result)
                    }
                }
                .switchIfEmpty(hitServer().flatMap {
                    // Reads the stored entity back after saving. If the database still has no row,
                    // toSingle fails with NoSuchElementException.
                    findAllFromDB()
                            .toSingle()
                })

    }

    private fun shouldHitNetwork(
            lastUpdateCacheInMilli: Long
    ): Boolean {
        val delta = System.currentTimeMillis() - lastUpdateCacheInMilli
        // Same staleness rule as the list cache: the age in milliseconds must be strictly above
        // maxDelta.
        return delta > maxDelta
    }

    companion object
}
