/*
 * Wraps Calls so that asynchronous callbacks run on a given Executor. get accepts only return
 * types whose raw type is Call and records the upper bound of the type parameter as the response
 * type. It adapts each call into an ExecutorCallbackCall that shares the factory's executor. The
 * wrapper forwards execute, cancel, isCanceled and copy straight to the wrapped call. Only enqueue
 * routes results through the executor, and it reports the wrapper, not the inner call, to failure
 * callbacks.
 */
package unnamed;

import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

final class ExecutorCallAdapterFactory extends CallAdapter.CallAdapterFactory {

    /**
     * This executor is shared by every wrapper the factory creates; each callback is posted to it
     * through execute.
     */
    final Executor callbackExecutor;

    ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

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
                return new ExecutorCallbackCall<>(callbackExecutor, call);
            }
        };
    }

    static final class ExecutorCallbackCall<T> implements Call<T> {
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        final Executor callbackExecutor;
        final Call<T> delegate;

        ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            // A null callback is rejected here, before anything is enqueued on the wrapped call.
            Utils.checkNotNull(callback, "callback == null");

            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(final Response<T> response) {
                    callbackExecutor.execute(new Runnable() {
                        @Override public void run() {
                            // The check runs when the executor reaches this task, not when the
                            // response arrives, so a cancel queued ahead of it still counts.
                            if (delegate.isCanceled()) {
                                // a call canceled meanwhile reports a failure instead of the response
                                callback.onFailure(ExecutorCallbackCall.this, new IOException("Canceled"));
                            } else {
                                callback.onResponse(response);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(final Call<T> call, final Throwable t) {
                    callbackExecutor.execute(new Runnable() {
                        @Override public void run() {
                            // The failure reaches the callback with this wrapper as the call, not
                            // the inner call that was passed in.
                            callback.onFailure(ExecutorCallbackCall.this, t);
                        }
                    });
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            // Synchronous execution goes straight to the delegate and does not use
            // callbackExecutor.
            return delegate.execute();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> copy() {
            // The copy wraps a copy of the delegate and keeps the same executor.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.copy());
        }
    }

}
