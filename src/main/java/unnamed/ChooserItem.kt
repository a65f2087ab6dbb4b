/*
 * Items for the chooser: a vehicle keyed by its VIN or an add-car entry. They are matched only by
 * id, so the other fields never affect selection lookups.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car

sealed class ChooserItem(val id: String) : ChooserAdapter.Identifiable<ChooserItem> {
    override fun isSameItemAs(model: ChooserItem) = id == model.id

    data class Vehicle(val car: Car?, val vin: String, var pictureUrl: String?, var label: String?) : ChooserItem(vin)
    data class AddCarButton(var label: String?) : ChooserItem("")

    companion object factory {
        @JvmStatic
        fun createVehicle(car: Car): ChooserItem = ChooserItem.Vehicle(car, car.vin, car.imageCarUrl, car.modelName)

        @JvmStatic
        fun createVehicle(vin: String): ChooserItem = ChooserItem.Vehicle(null, vin, null, null)
    }
}
