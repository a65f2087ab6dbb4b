package unnamed

import androidx.arch.core.util.Function
import com.pelderio.shared.facades.Resource

/**
 * Wraps every patch result in a new Event for patchResult.
 */
internal object OneShotEventMapper : Function<Resource<BoundPerson>, Event<Resource<BoundPerson>>> {

    override fun apply(t: Resource<BoundPerson>): Event<Resource<BoundPerson>> {
        return Event(t)
    }

}
