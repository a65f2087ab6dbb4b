package unnamed

import com.pelderio.shared.facades.Resource

import javax.inject.Inject

open class PairingViewModel : lm() {

    private val disposables: hhb = hhb()

    @Inject
    open lateinit var carRepository: CarRepository

    @Inject
    open lateinit var kamereonRepository: RemoteServiceRepository

    open val validatePairingResult = lg<Resource<jhm<Void>>>()
    open val dataAvailability = lg<Boolean>()

    open fun validatePairing(vin: String, code: String) {
        // the car list is reloaded from the API both when pairing fails and after it succeeds
        disposables.b(
            carRepository.validatePairingZe(vin, code)
                .d(hhj<Throwable> { carRepository.getCarsFromApi().b(hmn.c()) })
                .e()
                .a({ response: jhm<Void> -> carRepository.getCarsFromApi().c { response } }, false)
                .a(SchedulerUtils.applySchedulers())
                .a(ResourceObserver(validatePairingResult))
        )
    }

    /**
     * A successful battery status read marks data as available and any error marks it unavailable,
     * so observers always get a value per call.
     */
    open fun checkDataAvailability(vin: String) {
        val disposable = kamereonRepository.getBatteryStatus(vin)
            .a(hgz.a())
            .a_4(object : hmh<BatteryStatusEntity>() {
                override fun onSuccess(resource: BatteryStatusEntity) {
                    dataAvailability.setValue(true)
                }

                override fun onError(e: Throwable) {
                    dataAvailability.setValue(false)
                }
            })
        // Adding to the shared container ties this request's lifetime to the one used by
        // validatePairing.
        disposable.addTo(disposables)
    }

}
