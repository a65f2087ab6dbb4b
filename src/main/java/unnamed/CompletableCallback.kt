package unnamed

import io.reactivex.observers.DisposableCompletableObserver

/**
 * A disposable completable observer whose subclasses say what to do on completion and on error.
 */
abstract class CompletableCallback : DisposableCompletableObserver()
