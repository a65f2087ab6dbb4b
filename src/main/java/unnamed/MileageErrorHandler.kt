package unnamed

import io.reactivex.functions.Consumer

/**
 * Handles patch failures for one vin; the error is not rethrown here.
 */
internal class MileageErrorHandler(private val vin: String) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        "Error : ${e.message} when patching mileage for car $vin"
    }
}
