/*
 * Used with onErrorResumeNext to re-emit a failure, with label conflicts turned into
 * LabelCardAlreadyExistException.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object LabelCardErrorMapper : Function<Throwable, CompletableSource> {
    override fun apply(it: Throwable): CompletableSource =
        Completable.error(it.checkIfLabelCardAlreadyExistException())
}
