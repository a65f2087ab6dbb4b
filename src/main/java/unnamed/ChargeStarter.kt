/*
 * Posts a charge request, then uses the notification ID from the response to call the SRP service,
 * and composes the stream into domain results.
 */
package unnamed

import io.reactivex.Observable

import renault.glue.kamareon.longpoll.domain.models.PollStatusDomain

class ChargeStarter(private val chargeRepository: ChargeDataRepository, private val srpService: SrpService) {

    fun startCharge(postChargeRequest: PostChargeRequest): Observable<Result2<PollStatusDomain>> {
        return chargeRepository.postCharge(postChargeRequest)
            .flatMap {
                // A null or empty ID throws inside flatMap, so RxJava delivers it to subscribers
                // as an error rather than crashing.
                if (it.notificationId.isNullOrEmpty()) {
                    throw RuntimeException("Notification ID is null")
                } else {
                    srpService.getSrpLoginInfoClean(it.notificationId)
                }
            }.compose(applyDomainResult<PollStatusDomain>())
    }
}
