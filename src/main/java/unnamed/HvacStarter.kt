/*
 * Starts climate control for a VIN through the Kamereon2 API, then sends the returned notification
 * ID to the SRP service and applies the shared schedulers to the stream.
 */
package unnamed

import io.reactivex.Observable

import renault.glue.kamareon.longpoll.domain.models.PollStatusDomain

class HvacStarter(
        val kamereon2APIService: Kamereon2Api,
        val srpService: SrpService) {

    private fun postHvacStart(postHvacRequest: PostHvacRequest): Observable<PostHvacResponse> =
        kamereon2APIService.postHvacStart(postHvacRequest.vin)
            .map { PostHvacResponse(notificationId = it.data?.id) }
            .toObservable()


    fun startHvac(postHvacRequest: PostHvacRequest): Observable<PollStatusDomain> {
        return postHvacStart(postHvacRequest)
            .flatMap {
                // A null or empty ID throws inside flatMap and reaches subscribers as an error.
                if (it.notificationId.isNullOrEmpty()) {
                    throw RuntimeException("Notification ID is null")
                } else {
                    srpService.getSrpLoginInfoClean(it.notificationId)
                }
            }.compose(RxSchedulers.applySchedulers())
    }
}
