/*
 * Holds a set of subscribers; the nested Builder starts with an empty mutable HashSet that callers
 * fill before building a ProviderSet from it.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ProviderSet {

    /**
     * Keeps the given set reference as is, so it reflects later changes to that set.
     */
    public final Set<Subscriber<?>> providers;

    public ProviderSet(final Set<Subscriber<?>> providers) {

        this.providers = providers;
    }

    public static final class Builder {

        public final Set<Subscriber<?>> providers = new HashSet<>();
    }
}
