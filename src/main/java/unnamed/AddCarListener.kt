/*
 * Callback contract for reporting added-car results and add-button clicks.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car

interface AddCarListener {

    fun onAddCarResult(registrationId: String, cars: List<Car>, addByVin: Boolean)

    fun onAddButtonClicked()
}
