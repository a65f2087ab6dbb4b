/*
 * Base for observables that, on subscription, register a change listener and then immediately emit
 * the current value. asObservable gives a variant that registers the listener but skips that first
 * emission. Subclasses supply the value and the registration.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;

public abstract class InitialValueObservable<T> extends Observable<T> {

    protected abstract T getInitialValue();
    protected abstract void subscribeListener(Observer<? super T> observer);

    public final Observable<T> asObservable() {
        return new InitialValueObservable.InitialValueObserver();
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Registering first lets the subclass call onSubscribe before onNext, the order Rx
        // observers expect.
        subscribeListener(observer);
        observer.onNext(getInitialValue());
    }

    // subscribes without emitting the initial value
    final class InitialValueObserver extends Observable<T> {
        @Override
        public final void subscribeActual(Observer<? super T> observer) {
            InitialValueObservable.this.subscribeListener(observer);
        }
    }

}
