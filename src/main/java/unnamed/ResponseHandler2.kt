/*
 * The callbacks that ResponseDispatcher chooses among, one for each error type it recognises.
 */
package unnamed

interface ResponseHandler2 {
    fun handleWiredError(rawError: String?)
    fun handleNoNetwork()
    fun handleCertificateError()
    fun handleGenericError()
}
