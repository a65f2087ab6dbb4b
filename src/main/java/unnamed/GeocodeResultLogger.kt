/*
 * Empty RxJava Action passed to doFinally when an address lookup ends.
 */
package unnamed

import io.reactivex.functions.Action

object GeocodeResultLogger : Action {

    override fun run() {
    }
}
