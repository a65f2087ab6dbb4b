/*
 * Maps a remote service exception to an error Resource with no data. The Resource keeps the
 * exception and its message and is tagged with a remote-service type string.
 */
package unnamed

import com.pelderio.shared.errorhandling.remoteservice.RemoteServiceException
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

class RemoteServiceErrorMapper<S> : GenericErrorMapper<RemoteServiceException, S> {
    override fun makeGenericError(
        throwable: RemoteServiceException
    ): Resource<S> = Resource(
        Status.ERROR,
        null,
        throwable.message,
        throwable,
        "REMOTE_SERVICE"
    )
}
