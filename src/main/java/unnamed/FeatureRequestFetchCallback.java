/*
 * Adapts network callbacks for one feature-request fetch. On success the JSONObject response goes
 * to d.g's static a method, the result receives the requested id through a(id), and it is then
 * passed to onSuccess; on failure the Throwable is logged and forwarded to onError.
 */
package unnamed;

import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

final class FeatureRequestFetchCallback implements Request.Callbacks {
    final long id;
    final ResultCallback callback;

    FeatureRequestFetchCallback(long id, ResultCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onSucceeded(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            com.instabug.featuresrequest.d.g featureRequest = com.instabug.featuresrequest.d.g.a(response);
            featureRequest.a(this.id);
            this.callback.onSuccess(featureRequest);
        } catch (JSONException e) {
            // A JSONException is only printed, so neither onSuccess nor onError is called for that
            // response.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailed(Object obj) {
        Throwable error = (Throwable) obj;
        InstabugSDKLogger.e(this, error.getMessage(), error);
        this.callback.onError(error);
    }
}
