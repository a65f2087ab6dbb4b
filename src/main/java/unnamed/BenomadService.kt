/*
 * Delegates each call to the endpoint it holds, with no mapping of its own.
 */
package unnamed

import com.pelderio.carrepo.models.reachablearea.ReachableAreaRequest
import com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import com.pelderio.carrepo.models.smartrouteplanner.benomad.JourneyRequest
import com.pelderio.carrepo.network.smartrouteplanner.BenomadEndPointInterface
import io.reactivex.Single

/**
 * The Benomad journey service (route planner and reachable area); its factory sets the endpoint.
 */
class BenomadService {

    /**
     * Both methods read this at call time. Calling either before it is assigned throws
     * UninitializedPropertyAccessException, and reassigning it redirects later calls.
     */
    lateinit var endpoint: BenomadEndPointInterface

    fun getJourney(request: JourneyRequest): Single<BenomadResponse> = endpoint.getJourney(request)

    fun getReachableArea(request: ReachableAreaRequest): Single<ReachableAreaResponse> =
        endpoint.getReachableArea(request)
}
