/*
 * Logs a failed mileage patch at warning level, with the VIN and the stack trace. It is used as a
 * doOnError hook, so it does not stop the error.
 */
package unnamed

import io.reactivex.functions.Consumer
import java.util.logging.Level
import java.util.logging.Logger

internal class MileageErrorHandler(private val vin: String) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.getLogger(MileageErrorHandler::class.java.name)
            .log(Level.WARNING, "Error : ${e.message} when patching mileage for car $vin", e)
    }
}
