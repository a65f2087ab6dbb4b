/*
 * Routes a car-list resource to exactly one ResponseHandler callback, checking success first, then
 * the error type, and falling back to the generic error.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Status

import java.util.ArrayList

class CarResponseHandler(private val responseHandler: ResponseHandler<List<Car>>) {

    fun handleResponse(resource: Resource2<List<Car>>?, vin: String) {
        when {
            // A null resource fails every branch and ends in handleGenericError, while a success
            // with null data hands an empty list to handleSuccess.
            resource?.status == Status.SUCCESS -> {
                //success case
                responseHandler.handleSuccess(resource?.data ?: ArrayList(), vin)
            }
            resource?.errorResponse?.type == "WIRED" -> {
                responseHandler.handleWiredError(resource?.errorResponse?.error)
            }
            resource?.errorResponse?.type == "NETWORK_UNAVAILABLE" -> {
                responseHandler.handleNoNetwork()
            }
            else -> {
                responseHandler.handleGenericError()
            }
        }
    }

}
