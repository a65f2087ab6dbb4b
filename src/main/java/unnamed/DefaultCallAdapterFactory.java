/*
 * Adapts only return types whose raw type is Call, and returns the call unchanged. The adapter
 * reports the upper bound of the Call's type parameter as its response type. Any other return type
 * yields null, and a single shared INSTANCE serves all lookups.
 */
package unnamed;

import java.lang.reflect.Type;

final class DefaultCallAdapterFactory extends CallAdapter.CallAdapterFactory {
    static final CallAdapter.CallAdapterFactory INSTANCE = new DefaultCallAdapterFactory();

    @Override
    public CallAdapter<?, ?> get(Type returnType) {
        if (Utils.getRawType(returnType) != Call.class) {
            return null;
        }
        final Type responseType = Utils.getParameterUpperBound(returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                return call;
            }
        };
    }
}
