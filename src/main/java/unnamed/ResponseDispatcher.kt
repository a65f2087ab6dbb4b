/*
 * Routes a failed resource to one handler method by its type string. A null resource or an unknown
 * type goes to the generic handler, and only the wired case passes the message on.
 */
package unnamed

import com.pelderio.shared.facades.Resource

class ResponseDispatcher(private val responseHandler: ResponseHandler2) {
    fun handleResponse(resource: Resource<*>?) {
        when (resource?.type) {
            "NETWORK_UNAVAILABLE" -> responseHandler.handleNoNetwork()
            "WIRED" -> responseHandler.handleWiredError(resource.message)
            "SSL_CERTIFICATE_ERROR" -> responseHandler.handleCertificateError()
            else -> responseHandler.handleGenericError()
        }
    }
}
