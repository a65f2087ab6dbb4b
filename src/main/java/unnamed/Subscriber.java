/*
 * Base for classes that draw components from a Source and report a collection of Disposable items
 * to release.
 */
package unnamed;

import java.util.Collection;

public abstract class Subscriber<T extends ComponentBase<?>> {

    protected final Source<T> source;

    protected Subscriber(final Source<T> source) {
        this.source = source;
    }

    public abstract Collection<Disposable> getDisposables();

}
