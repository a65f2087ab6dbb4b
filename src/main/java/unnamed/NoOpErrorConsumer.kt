package unnamed

import io.reactivex.functions.Consumer

/**
 * Swallows insert errors so they do not fail the stream.
 */
object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // a failed insert is ignored, onErrorReturn supplies the fallback
    }

}
