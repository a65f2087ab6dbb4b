package unnamed

import androidx.lifecycle.Observer
import com.pelderio.carrepo.models.cars.Car

// Adapts a car handler function to a LiveData observer
internal class CarLocationObserver constructor(
    private val handler: (car: Car?) -> Unit
) : Observer<Car?> {

    /**
     * Forwards each emission, null included, unchanged to the handler.
     */
    override fun onChanged(t: Car?) = handler(t)
}
