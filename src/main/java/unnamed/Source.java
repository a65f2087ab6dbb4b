/*
 * Supplies every component of one type as a collection.
 */
package unnamed;

import java.util.Collection;

public interface Source<T extends ComponentBase<?>> {

    Collection<T> getAll();
}
