/*
 * Opens this app's store page and checks whether that page exists. openPlayStore tries the market
 * scheme first and falls back to the web page. checkIsLiveApp fetches the web page on the io
 * scheduler and records the result as the live-app flag in SurveyPreferences, where isLiveApp
 * reads it back.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;
import com.instabug.library.util.InstabugSDKLogger;

public class PlayStoreHelper {
    public static void openPlayStore(Context context) {
        String url = "market://details?id=" + context.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from another kind of context without this flag fails.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            try {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(storeIntent);

            } catch (Exception e) {
                InstabugSDKLogger.e(PlayStoreHelper.class, e.getMessage());
            }
        }
    }

    public static void checkIsLiveApp(Context context) {
        String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        NetworkManager networkManager = new NetworkManager();
        Request request = new Request(url, NetworkManager.RequestType.NORMAL);
        request.setRequestMethod(Request.RequestMethod.Get);

        // Work is subscribed on the io scheduler with no observeOn, so the callbacks below run on
        // that scheduler, not on the main thread.
        networkManager.doRequest(request)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(new io.reactivex.observers.DisposableObserver<RequestResponse>() {
                    @Override
                    public void onStart() {
                        InstabugSDKLogger.v(PlayStoreHelper.class.getSimpleName(), "checkingIsLiveApp started");
                    }

                    @Override
                    public void onError(Throwable e) {
                        InstabugSDKLogger.e(PlayStoreHelper.class.getSimpleName(), "checkingIsLiveApp got error: " + e.getMessage(), e);
                        // Any request error counts as not live.
                        SurveyPreferences.setLiveApp(false);
                    }

                    @Override
                    public void onComplete() {
                        InstabugSDKLogger.v(PlayStoreHelper.class.getSimpleName(), "checkingIsLiveApp completed");
                    }

                    @Override
                    public void onNext(RequestResponse o) {
                        RequestResponse requestResponse = (RequestResponse) o;
                        InstabugSDKLogger.v(PlayStoreHelper.class.getSimpleName(), "checkingIsLiveApp onNext, Response code: " + requestResponse.getResponseCode());
                        // Only an exact 200 marks the app live, so a 404 or a redirect code such
                        // as 301 stores false.
                        SurveyPreferences.setLiveApp(requestResponse.getResponseCode() == 200);
                    }
                });


    }
}
