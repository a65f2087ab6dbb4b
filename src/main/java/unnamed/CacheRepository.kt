/*
 * Serves a list from the local store when it is fresh enough, otherwise from the server. Stored
 * entries older than maxDelta milliseconds are dropped; if the list is empty, forceRefresh says
 * so, or nothing fresh remains, the server is called, and its result is written back as entities
 * before being emitted.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleTransformer

interface CacheRepository<Entity, DTO> :
    ListDbSource<Entity>, ListServerSource<DTO>, RefreshPolicy<Entity>
        where Entity : CacheTimestamped, Entity : DtoConvertible<DTO>,
              DTO : EntityConvertible<Entity> {

    val maxDelta: Long

    private fun shouldHitNetwork(lastUpdateCacheInMilli: Long): Boolean {
        // Example: maxDelta 60000 with an entry updated 90000 ms ago gives 90000 > 60000, so the
        // entry is stale.
        val delta = System.currentTimeMillis() - lastUpdateCacheInMilli
        return delta > maxDelta
    }

    private fun hitServer(): Single<List<DTO>> =
        Single.defer {
            findAllFromServer()
                .compose(applyErrorWrapperSingle())
        }

    fun getDataAsDto(): Single<List<DTO>> =
        findAllFromDB()
            .flatMap { list ->
                val filteredList = list
                    .filterNot { shouldHitNetwork(it.lastUpdateCacheInMilli) }
                // Only fresh entries are returned, so callers can get fewer items than were
                // stored.
                if (list.isNotEmpty() && !forceRefresh(list) && filteredList.isNotEmpty()) {
                    Maybe.just(filteredList.map { it.toDTO() })
                } else
                    Maybe.empty()
            }
            .switchIfEmpty(
                hitServer()
            )


    fun getDataAsEntity(): Single<List<Entity>> =
        findAllFromDB()
            .flatMap { list ->
                val filteredList = list
                    .filterNot { shouldHitNetwork(it.lastUpdateCacheInMilli) }
                if (list.isNotEmpty() && !forceRefresh(list) && filteredList.isNotEmpty()) {
                    Maybe.just(filteredList)
                } else
                    Maybe.empty()
            }
            .switchIfEmpty(
                hitServer()
                    .map(DtoToEntityMapper<Entity>())
            )


    fun applyErrorWrapperSingle(): SingleTransformer<List<DTO>, List<DTO>> =
        SingleTransformer { dataSource ->
            dataSource
                .flatMap { data ->
                    Single.just(data)
                        .zipWith(
                            Single.fromCallable {
                                // Insert failures become an empty list, so storage errors never
                                // fail the chain, and the server data passes through unchanged.
                                insertAllinDB(data = data
                                    .map { it.toEntity() }
                                )
                            }
                                .doOnError(NoOpErrorConsumer)
                                .onErrorReturn(EmptyListOnError)
                            , FirstArgZipper())
                }
        }
}
