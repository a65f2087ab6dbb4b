/*
 * Receives the outcome of an asynchronous screenshot-file deletion: a failure is logged as an
 * error tagged with the exception's simple class name, and a success as a debug line carrying the
 * result.
 */
package unnamed;

import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.InstabugSDKLogger;

final class DeleteStepCallback implements DiskOperationCallback {
    @Override
    public final void onFailure(Throwable throwable) {
        InstabugSDKLogger.e("VisualUserStepsListPresenter", throwable.getClass().getSimpleName(), throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        InstabugSDKLogger.d("VisualUserStepsListPresenter", "result: " + result);
    }
}
