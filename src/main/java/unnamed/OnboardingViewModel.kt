/*
 * Saves the onboarding route-planner parameters as Moshi JSON in preferences and reads them back,
 * supplying default plugs when none were stored. It also requests the current car's battery status
 * and publishes the result into batteryStatus. All four lateinit dependencies must be assigned
 * before any method uses them.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import com.pelderio.shared.facades.Resource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

open class OnboardingViewModel(
    application: Application
) : AndroidViewModel(application) {

    val batteryStatus: MutableLiveData<Resource<BatteryStatusEntity>> = MutableLiveData()

    lateinit var carListCache: CarViewModel3
    lateinit var prefs: PreferencesManager
    lateinit var kamereonRepository: RemoteServiceRepository
    lateinit var kamereonErrorConverter: ResourceErrorConverter<BatteryStatusEntity>

    private val disposables = CompositeDisposable()

    fun stockParameters(srpParameters: SrpParameters) {
        prefs.setString(ONBOARDING_PARAMETERS_KEY, adapter.toJson(srpParameters))
    }

    /**
     * Fresh SrpParameters are used when nothing is stored or the JSON decodes to null. In every
     * case an empty plug list is replaced by the defaults.
     */
    fun retrieveParameters(): SrpParameters {
        val serializedParameters = prefs.getString(ONBOARDING_PARAMETERS_KEY)
        val retrieved = if (null != serializedParameters) {
            adapter.fromJson(serializedParameters) ?: SrpParameters()
        } else {
            SrpParameters()
        }

        if (retrieved.plugs.isEmpty())
            retrieved.plugs = buildDefaultPlugs().toMutableList()
        return retrieved
    }

    fun eraseParameters() = prefs.setString(ONBOARDING_PARAMETERS_KEY, null)

    fun getBatteryStatus() {
        val currentCar = carListCache.getCurrentCar()
        // Nothing is requested unless the car is electric and the driver is connected, and
        // batteryStatus keeps its previous value.
        if (null != currentCar && currentCar.isElectric() && currentCar.isDriverConnected()) {
            kamereonRepository.getBatteryStatus(currentCar.vin)
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(LiveDataSingleResultObserver(batteryStatus, kamereonErrorConverter, true))
                .addTo(disposables)
        }
    }

    /**
     * Keeps the six plugs with the lowest priority values, in ascending order, or fewer if the
     * loader returns fewer.
     */
    private fun buildDefaultPlugs(): List<Plug> =
        plugs
            .sortedBy { it.priority }
            .take(6)

    /**
     * Built on first use and shared by saving and reading.
     */
    private val adapter: JsonAdapter<SrpParameters> by lazy {
        Moshi.Builder().build().adapter(SrpParameters::class.java)
    }
    private val plugs: List<Plug> by lazy {
        PlugLoader.retrievePlugs(getApplication<Application>())
    }

    companion object {

        private const val ONBOARDING_PARAMETERS_KEY = "onboarding_parameters_key"
    }
}
