package unnamed

import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.network.MileageEndPointInterface
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

/**
 * Field-injected repository; all lateinit fields must be set by injection before patchMileage
 * runs, otherwise access throws.
 */
class MileageRepository {

    @Inject
    lateinit var endpoint: MileageEndPointInterface

    @Inject
    lateinit var wiredApi: TargetApi

    @Inject
    lateinit var country: String

    @Inject
    lateinit var lang: String

    @Inject
    lateinit var prefs: PreferencesManager

    /**
     * Sends the mileage patch for one vehicle; the Car result stays on the request's thread, where
     * MileageRepository2 stores it (Room refuses the main thread), and the log in doFinally runs
     * on success, error or disposal.
     */
    fun patchMileage(vin: String, patchUnits: List<KeyValue<Any>>): Single<Car> =
            endpoint.patchMileage(
                    wiredApi.apikey,
                    prefs.getWiredToken(),
                    prefs.getWiredAccountId(),
                    vin,
                    country,
                    patchUnits
            )
                    .doFinally { Timber.i("Mileage upload offloaded to thread %s", Thread.currentThread().name) }

}
