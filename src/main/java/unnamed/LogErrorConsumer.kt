package unnamed

import io.reactivex.functions.Consumer

/**
 * Receives errors before they become a Resource; it does nothing with them.
 */
object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // the error is turned into a Resource further down the chain
    }
}
