/*
 * One shared factory instance, returned by create, hands out a new DealerMapper on every get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class DealerMapperFactory implements Factory {
    private static final DealerMapperFactory INSTANCE = new DealerMapperFactory();

    public static DealerMapperFactory create() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new DealerMapper();
    }

}
