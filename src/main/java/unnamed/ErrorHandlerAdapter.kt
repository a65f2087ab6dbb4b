/*
 * Turns a Throwable into an ErrorDisplayHandler that describes how to show it.
 */
package unnamed

import com.pelderio.shared.errorhandling.ErrorDisplayHandler

interface ErrorHandlerAdapter {
    fun handleError(e: Throwable): ErrorDisplayHandler
}
