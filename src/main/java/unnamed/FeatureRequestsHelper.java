/*
 * Static entry points that connect the feature-requests plugin to the SDK core.
 * observeSessionEvents turns core bus events into a stream of session values, and keeps each bus
 * subscription in one shared container that dispose clears. getPluginPromptOptions offers one
 * prompt option only when the feature passes three availability checks; invoking that option opens
 * the dialog activity and then FeaturesRequestActivity. The remaining methods delegate to the
 * feature-requests module.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.featuresrequest.FeatureRequests;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEventSubscriber;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;

import java.util.ArrayList;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FeatureRequestsHelper {
    /**
     * Shared by every observable returned from observeSessionEvents; clearing it in dispose
     * disposes all bus subscriptions made so far, while the container stays usable for later ones.
     */
    private static final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Emits the value of every core event of type "session".
     *
     * @return an observable of session event values
     */
    public static Observable<String> observeSessionEvents() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(final ObservableEmitter<String> emitter) {
                // Each new subscriber adds its own bus subscription, and no cancellable is set on
                // the emitter, so the subscription stays in the container until dispose clears it.
                disposables.add(SDKCoreEventSubscriber.subscribe(new SessionEventConsumer(emitter)));
            }
        });
    }

    public static void enableFeatureRequests() {
        FeatureRequests.setState(Feature.State.ENABLED);
    }

    public static void init(Context context) {
        com.instabug.featuresrequest.f.c.a(context);
    }

    public static long getLastActivityTime() {
        com.instabug.featuresrequest.f.a.e();
        return com.instabug.featuresrequest.f.c.c().a();
    }

    public static ArrayList<PluginPromptOption> getPluginPromptOptions(final Context context) {
        ArrayList<PluginPromptOption> pluginPromptOptions = new ArrayList<>(1);
        com.instabug.featuresrequest.f.a.e();
        boolean isFea  = InstabugCore.isFeatureAvailable(Feature.FEATURE_REQUESTS);
        boolean isExper  = InstabugCore.isExperimentalFeatureAvailable(Feature.FEATURE_REQUESTS);
        boolean isEn =  InstabugCore.isFeatureEnabled(Feature.FEATURE_REQUESTS);
        // All three checks must pass; if any one fails, the empty list is returned and callers get
        // no prompt option.
        if (isFea && isExper && isEn) {
            PluginPromptOption pluginPromptOption = new PluginPromptOption();
            pluginPromptOption.setInvocationMode(5);
            pluginPromptOption.setPromptOptionIdentifier(5);
            pluginPromptOption.setOrder(3);
            pluginPromptOption.setIcon(R.drawable.ib_core_ic_request_feature);
            // The localized string for the Instabug locale is passed with the REQUEST_FEATURE key
            // to PlaceHolderUtils, and its result becomes the title; the description below follows
            // the same pattern with its own key and string.
            pluginPromptOption.setTitle(
                    PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REQUEST_FEATURE, LocaleUtils.getLocaleStringResource(Instabug.getLocale(context), com.instabug.library.R.string.instabug_str_request_feature, context))
            );
            pluginPromptOption.setDescription(
                    PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REQUEST_FEATURE_DESCRIPTION, LocaleUtils.getLocaleStringResource(Instabug.getLocale(context), com.instabug.library.R.string.ib_fr_request_feature_description, context))
            );
            pluginPromptOption.setOnInvocationListener(new PluginPromptOption.OnInvocationListener() {
                @Override
                public void onInvoke(Uri screenshotUri, String... extraVars) {
                    context.startActivity(InstabugDialogActivity.getIntent(context, null, null, null, true));

                    Intent intent = new Intent(context, FeaturesRequestActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            pluginPromptOptions.add(pluginPromptOption);
        }

        return pluginPromptOptions;
    }

    public static void dispose() {
        disposables.clear();
    }
}
