/*
 * Discards the emitted car list and returns the Resource fixed at construction, so an earlier
 * result is carried through.
 */
package unnamed

import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function

internal class OtpResultMapper(private val resource: Resource<Boolean>) : Function<List<Car>, Resource<Boolean>> {

    override fun apply(t: List<Car>): Resource<Boolean> {
        return resource
    }

}
