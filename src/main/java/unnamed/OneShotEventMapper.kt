package unnamed

import androidx.arch.core.util.Function
import com.pelderio.shared.facades.Resource

/**
 * Wraps every patch result in a new OneShotEvent for patchResult.
 */
internal object OneShotEventMapper : Function<Resource<BoundView>, OneShotEvent<Resource<BoundView>>> {

    override fun apply(t: Resource<BoundView>): OneShotEvent<Resource<BoundView>> {
        return OneShotEvent(t)
    }

}
