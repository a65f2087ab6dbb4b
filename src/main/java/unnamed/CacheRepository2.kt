/*
 * Default read-through cache for lists. getData reads the database source, keeps only entries
 * younger than maxDelta, and falls back to the server when nothing fresh remains or the
 * RefreshPolicy asks for a refresh. Server results are converted to entities, written to the
 * database and returned. A failed write is turned into an empty id list, so the server data still
 * reaches the caller, and the whole chain runs under RxSchedulers.applySchedulersSingle.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

interface CacheRepository2<T, V> : ListDbSource<T>, ListServerSource<V>, RefreshPolicy<T>
    where T : CacheTimestamped, T : DtoConvertible<V>, V : EntityConvertible<T> {

    /**
     * Maximum age in milliseconds before a cached entry counts as stale.
     */
    val maxDelta: Long

    fun applyErrorWrapperMaybe(): SingleTransformer<List<V>, List<T>> {
        return SingleTransformer { upstream ->
            upstream.flatMap { data ->
                "getBackedData() applyErrorWrapperSingle flatMap data = $data"

                // The emitted list and the inserted list are converted separately, and the zip
                // keeps only this one, so the insert's returned Longs are discarded.
                val resultFromDb = Single.just(data.map { it.toEntity() })

                val insertDataToDb = Single.fromCallable {
                    insertAllinDB(data.map { it.toEntity() })
                }.doOnError { }
                        .onErrorReturn { mutableListOf() }

                resultFromDb.zipWith(
                        insertDataToDb,
                        BiFunction<List<T>, List<Long>, List<T>> { result, _ -> result }
                )
            }
        }
    }

    private fun hitServer(): Single<List<T>> =
            Single.defer {
                findAllFromServer().compose(applyErrorWrapperMaybe())
            }

    fun getData(): Single<List<T>> {

        return findAllFromDB()
                .flatMap { list ->
                    "getBackedData() findAllFromDB flatMap list = $list"

                    // filter out data that has expired
                    val listToReturn = list.filter { !shouldHitNetwork(it.lastUpdateCacheInMilli) }

                    // For example, if one of three cached rows is fresh and forceRefresh is false,
                    // that row is returned alone; if none is fresh, the empty result sends the
                    // request to the server.
                    return@flatMap if (list.isEmpty() || forceRefresh(list) || listToReturn.isEmpty()) {
                        Maybe.empty()
                    } else {
                        Maybe.just(listToReturn)
                    }
                }
                .doOnError { }
                .switchIfEmpty(hitServer())
                .compose(RxSchedulers.applySchedulersSingle())
    }


    private fun shouldHitNetwork(
            lastUpdateCacheInMilli: Long
    ): Boolean {
        val delta = System.currentTimeMillis() - lastUpdateCacheInMilli
        "Delta seconds: ${TimeUnit.MILLISECONDS.toSeconds(delta)}"
        // The comparison is strictly greater, so an entry exactly maxDelta old still counts as
        // fresh; with maxDelta 60000, an age of 60001 ms is stale.
        return delta > maxDelta

    }

}
