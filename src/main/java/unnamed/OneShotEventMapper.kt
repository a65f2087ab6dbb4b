package unnamed

import androidx.arch.core.util.Function
import com.pelderio.shared.facades.Resource

/**
 * Wraps every patch result in a new Event for patchResult.
 */
internal object OneShotEventMapper : Function<Resource<BoundView>, Event<Resource<BoundView>>> {

    override fun apply(t: Resource<BoundView>): Event<Resource<BoundView>> {
        return Event(t)
    }

}
