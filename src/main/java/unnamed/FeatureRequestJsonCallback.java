/*
 * Bridges network request callbacks to a ResultCallback without parsing: a successful response is
 * cast to JSONObject and passed on as is, and a failure is cast to Throwable, logged with its
 * message, then forwarded to onError.
 */
package unnamed;

import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

public final class FeatureRequestJsonCallback implements Request.Callbacks {
    final ResultCallback callback;

    public FeatureRequestJsonCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceeded(Object obj) {
        JSONObject response = (JSONObject) obj;
        this.callback.onSuccess(response);
    }

    @Override
    public final void onFailed(Object obj) {
        Throwable error = (Throwable) obj;
        InstabugSDKLogger.e(this, error.getMessage(), error);
        this.callback.onError(error);
    }
}
