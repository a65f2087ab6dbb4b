/*
 * Server side of the list cache: fetches every transfer object in one call.
 */
package unnamed

import io.reactivex.Single

interface ListServerSource<DTO> {

    fun findAllFromServer(): Single<List<DTO>>
}
