package unnamed

import io.reactivex.observers.DisposableObserver

/**
 * A disposable observer whose subclasses say what to do with each item, on completion and on
 * error.
 */
abstract class BaseObserver<T> : DisposableObserver<T>()
