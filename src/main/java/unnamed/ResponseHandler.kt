package unnamed

interface ResponseHandler<T> {

    fun handleSuccess(carResource: T, vin: String)
    fun handleWiredError(rawError: String?)
    fun handleNoNetwork()
    fun handleGenericError()
    /**
     * CarResponseHandler never calls this, so only other callers reach it.
     */
    fun handleCertificateError()
}
