/*
 * Forwards each request unchanged to BenomadService and adds the shared scheduler transformer to
 * the Single it returns. The service's endpoint must be set before the first call, or reading its
 * lateinit property throws at once.
 */
package unnamed

import com.pelderio.carrepo.models.reachablearea.ReachableAreaRequest
import com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import com.pelderio.carrepo.models.smartrouteplanner.benomad.JourneyRequest
import io.reactivex.Single

/**
 * Journeys and reachable areas from the Benomad service, run on the io scheduler.
 */
class BenomadRepository(val service: BenomadService) {

    fun getJourney(request: JourneyRequest): Single<BenomadResponse> =
        service.getJourney(request).compose(RxSchedulers.applySchedulersSingle())

    fun getReachableArea(request: ReachableAreaRequest): Single<ReachableAreaResponse> =
        service.getReachableArea(request).compose(RxSchedulers.applySchedulersSingle())
}
