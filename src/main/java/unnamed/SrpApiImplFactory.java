/*
 * Stateless Dagger factory shared as one instance through instance(); each get returns a new
 * SrpApiImpl.
 */
package unnamed;

import dagger.internal.Factory;

public final class SrpApiImplFactory implements Factory {
    private static final SrpApiImplFactory INSTANCE = new SrpApiImplFactory();

    public static SrpApiImplFactory instance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new SrpApiImpl();
    }
}
