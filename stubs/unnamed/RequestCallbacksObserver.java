// Stand-in for the package-private response observers inside Instabug 9.1.4's
// com.instabug.featuresrequest.network.service.b (FeaturesRequestService$a..$d), which the tree's
// FeaturesRequestService subscribes with but cannot reach from package unnamed. Like them it hands
// a 200 response body to Request.Callbacks.onSucceeded as JSON and anything else to onFailed.
package unnamed;

import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.observers.DisposableObserver;

import org.json.JSONException;
import org.json.JSONObject;

final class RequestCallbacksObserver extends DisposableObserver<RequestResponse> {
    private final Request.Callbacks callbacks;

    RequestCallbacksObserver(Request.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onNext(RequestResponse response) {
        InstabugSDKLogger.addVerboseLog("FeaturesRequestService", "Response code: " + response.getResponseCode()
                + " Response body: " + response.getResponseBody());
        if (response.getResponseCode() != 200) {
            callbacks.onFailed(new Throwable("Request failed with response code " + response.getResponseCode()));
            return;
        }
        try {
            Object body = response.getResponseBody();
            callbacks.onSucceeded(body instanceof JSONObject ? body : new JSONObject(String.valueOf(body)));
        } catch (JSONException e) {
            callbacks.onFailed(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        InstabugSDKLogger.e("FeaturesRequestService", "Request got error: " + e.getMessage(), e);
        callbacks.onFailed(e);
    }

    @Override
    public void onComplete() {
        InstabugSDKLogger.d("FeaturesRequestService", "Request completed");
    }
}
