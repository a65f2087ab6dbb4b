/*
 * Observable of a TextView's text. Subscribing registers a TextWatcher that forwards each new text
 * to the observer, and InitialValueObservable first emits the current text. Disposing the
 * subscription unregisters the watcher, which MainThreadDisposable does on the main thread.
 */
package unnamed;

import io.reactivex.Observer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import io.reactivex.android.MainThreadDisposable;

final class TextViewTextChanges extends InitialValueObservable<CharSequence> {

    private final TextView textView;

    TextViewTextChanges(TextView view) {
        this.textView = view;
    }

    @Override
    public final CharSequence getInitialValue() {
        return this.textView.getText();
    }

    @Override
    public final void subscribeListener(Observer<? super CharSequence> observer) {
        TextChangeListener textChangeListener = new TextChangeListener(this.textView, observer);
        // onSubscribe comes before the watcher is added, so the observer holds the disposable
        // before any text event can arrive.
        observer.onSubscribe(textChangeListener);
        this.textView.addTextChangedListener(textChangeListener);
    }

    static final class TextChangeListener extends MainThreadDisposable implements  TextWatcher {

        private final TextView textView;

        private final Observer<? super CharSequence> observer;

        TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
            this.textView = view;
            this.observer = observer;
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Events that reach the watcher after disposal are dropped.
            if (!isDisposed()) {
                this.observer.onNext(charSequence);
            }
        }

        @Override
        public final void onDispose() {
            // Detaching the watcher ends event delivery and drops the view's reference to this
            // listener.
            this.textView.removeTextChangedListener(this);
        }
    }
}
