/*
 * Singleton that fetches one feature request's timeline over the network. fetchFeatureRequest
 * builds a GET request with the id substituted into the endpoint, adds version headers and an
 * all=true query parameter, then runs it on the io scheduler. Results are delivered on the main
 * thread through RequestCallbacksObserver to a FeatureRequestFetchCallback, which reports to the
 * caller's ResultCallback.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import io.reactivex.schedulers.Schedulers;

public final class FeaturesRequestService {
    private static FeaturesRequestService instance = null;
    public Context context;

    private FeaturesRequestService(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static FeaturesRequestService getInstance(Context context) {
        if (instance == null) {
            instance = new FeaturesRequestService(context);
        }
        return instance;
    }

    public final void fetchFeatureRequest(final long id, final ResultCallback<com.instabug.featuresrequest.d.g> callback) {
        try {
            com.instabug.library.network.NetworkManager networkManager = new com.instabug.library.network.NetworkManager();
            FeatureRequestFetchCallback fetchCallback = new FeatureRequestFetchCallback(id, callback);
            InstabugSDKLogger.d("FeaturesRequestService", "Getting feature-request with id ".concat(String.valueOf(id)));
            // buildRequest is given the template endpoint, which setEndpoint then overwrites with
            // the id-filled one.
            Request request = networkManager.buildRequest(this.context,
                    Request.Endpoint.GET_FEATURE_TIMELINE.toString(), Request.RequestMethod.Get);
            // the endpoint template carries the id as a path placeholder
            request.setEndpoint(Request.Endpoint.GET_FEATURE_TIMELINE.toString()
                    .replaceAll(":feature_req_id", String.valueOf(id)));
            request.addHeader(new Request.RequestParameter("Accept", "application/vnd.instabug.v1"));
            request.addHeader(new Request.RequestParameter("version", "1"));
            request.addRequestUrlParameter("all", "true");
            networkManager.doRequest(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestCallbacksObserver(fetchCallback));
        } catch (JSONException e) {
            // If building the request throws JSONException, it is only logged and the callback is
            // never called.
            InstabugSDKLogger.e(this, e.getMessage(), e);
        }
    }
}
