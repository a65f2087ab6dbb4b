/*
 * Carries a loaded value together with its status, message, cause and error type, and handle
 * dispatches it to the callback method for its status. Each factory fixes one combination: success
 * and loading set no message, and each error form fills a different subset of data, message,
 * throwable and type.
 */
package com.pelderio.shared.facades

import unnamed.GenericErrorResponse

/**
 * A value loaded from somewhere, with its state: [Status.LOADING] while it is fetched (data may hold
 * what was known before), [Status.SUCCESS] with the data, or [Status.ERROR] with a message, the
 * throwable that caused it and a [type] naming the kind of error ("NETWORK_UNAVAILABLE", "WIRED",
 * "KAMEREON", "SSL_CERTIFICATE_ERROR", ...).
 */
open class Resource<T> @JvmOverloads constructor(
    val status: Status,
    val data: T?,
    val message: String?,
    val throwable: Throwable?,
    val type: String? = null
) {

    /** Several throwables merged into one resource: none gives no throwable, one stays itself. */
    constructor(status: Status, data: T?, message: String?, throwables: List<Throwable>) :
            this(status, data, message, when (throwables.size) {
                // This merging constructor always leaves type null, because it relies on the
                // primary constructor's default.
                0 -> null
                1 -> throwables[0]
                else -> MultiThrowableException(throwables)
            })

    /** Calls the callback's method for this resource's status. */
    fun handle(callback: Callback<T>) {
        // Exactly one callback method runs per call, and it receives this resource unchanged.
        when (status) {
            Status.SUCCESS -> callback.onSuccess(this)
            Status.ERROR -> callback.onError(this)
            Status.LOADING -> callback.onLoading(this)
        }
    }

    override fun toString(): String =
        "Resource(status=$status, data=$data, message=$message, throwable=$throwable, type=$type)"

    interface Callback<T> {
        fun onSuccess(resource: Resource<T>)
        fun onLoading(resource: Resource<T>)
        fun onError(resource: Resource<T>)
    }

    /**
     * Handler and Listener add no methods; they are other names for Callback, and either can be
     * passed to handle.
     */
    interface Handler<T> : Callback<T>

    interface Listener<T> : Callback<T>

    /**
     * The message joins each cause's toString with "::", for example "java.io.IOException:
     * a::java.lang.IllegalStateException: b".
     */
    class MultiThrowableException(val throwables: List<Throwable>) :
        Exception(throwables.joinToString("::") { it.toString() })

    /**
     * The type-taking error forms always leave data null, while the message and throwable forms
     * keep it. Only the Throwable form defaults its message, to throwable.message, which can
     * itself be null.
     */
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null, null)

        /** An error with a message and what data is left. */
        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String?, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message, null)

        /** An error of a given type ("WIRED", "KAMEREON", ...) with its message and cause. */
        @JvmStatic
        @JvmOverloads
        fun <T> error(type: String?, message: String?, throwable: Throwable? = null): Resource<T> =
            Resource(Status.ERROR, null, message, throwable, type)

        /** An error caused by [throwable]; its message is the throwable's unless one is given. */
        @JvmStatic
        @JvmOverloads
        fun <T> error(throwable: Throwable, message: String? = throwable.message, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message, throwable)

        /** An error whose type comes from a back end's error response. */
        @JvmStatic
        @JvmName("errorWithResponse")
        fun <T> error(errorMessage: String, errorResponse: GenericErrorResponse): Resource<T> =
            Resource(Status.ERROR, null, errorMessage, null, errorResponse.type)
    }
}
