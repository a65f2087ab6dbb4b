/*
 * Wraps one SRP login-info request in a deferred Observable and hands it to PollingService with a
 * delay and a time limit. The lambda turns each answer into a PollStatus, and an empty list counts
 * as pending. getSrpLoginInfoClean maps the same stream to PollStatusDomain. The lateinit fields
 * the request reads must be set before polling, or accessing them throws.
 */
package unnamed

import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import com.pelderio.network.lp.facades.PollingService
import io.reactivex.Observable
import renault.glue.kamareon.longpoll.domain.models.PollStatusDomain
import renault.glue.kamareon.models.srp.SrpLoginInfo
import renault.glue.kamareon.srp.SrpEndpointInterface

/**
 * Polls the SRP notification of a vehicle action (charge start, climate start, schedule post)
 * until the car has answered it. Fields are set by SrpManagerFactory.
 */
class SrpService {
    lateinit var srpEndpoint: SrpEndpointInterface
    lateinit var prefs: PreferencesManager
    lateinit var targetApi: TargetApi
    lateinit var buildUtils: BuildVariantUtils

    /**
     * Asks for the notification every POLL_DELAY seconds until its status is no longer pending
     * or POLL_TIMEOUT seconds have passed.
     */
    fun pollSchedule(notificationId: String): Observable<LPResponse<List<SrpLoginInfo>>> =
        PollingService().start(
            POLL_DELAY,
            POLL_TIMEOUT,
            Observable.defer {
                // defer builds the call when it is subscribed, not when pollSchedule runs, so the
                // token and person id are read from prefs at that moment.
                srpEndpoint.getSrpLoginInfo(targetApi.apikey, prefs.wiredToken, prefs.personId, notificationId)
            }
        ) { infos -> infos.firstOrNull()?.toPollStatus() ?: PollStatus.PENDING }

    /**
     * The poll result reduced to the domain status.
     */
    fun getSrpLoginInfoClean(notificationId: String): Observable<PollStatusDomain> =
        pollSchedule(notificationId).map { PollStatusDomain.fromPollStatus(it.status) }

    companion object {
        /**
         * With these values, polling ends after 60 seconds at the latest, with requests 5 seconds
         * apart.
         */
        private const val POLL_DELAY = 5L
        private const val POLL_TIMEOUT = 60L
    }
}
