/*
 * An RxJava Action with an empty run, used by MapRepository's doFinally.
 */
package unnamed

import io.reactivex.functions.Action

object FindPlaceResponseLogger : Action {

    override fun run() {
    }
}
