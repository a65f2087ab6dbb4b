/*
 * Contract for something that releases a resource, plus a composite that releases a whole
 * collection in one call.
 */
package unnamed;

import java.util.Collection;

public interface Disposable {

    void dispose();

    /**
     * Stores the collection it is given, so later changes to that collection change what dispose
     * releases.
     */
    final class CompositeDisposable implements Disposable {

        public final Collection<Disposable> disposables;

        public CompositeDisposable(final Collection<Disposable> disposables) {

            this.disposables = disposables;
        }

        @Override
        public final void dispose() {

            // Disposes in the collection's iteration order; an exception from one element stops
            // the loop and leaves the rest undisposed.
            for (Disposable disposable : this.disposables) {

                disposable.dispose();
            }
        }
    }
}
