/*
 * RxJava consumer that reacts to core SDK events, but only while IN_APP_MESSAGING is ENABLED, a
 * state read again for every event. A session start registers the disk caches, starts the message
 * upload and syncs. A session end saves the caches, uploads and stops syncing. Network activation
 * saves, uploads and syncs. A login syncs, and a logout calls chat settings a with 0. Invocation
 * events and any unlisted type or value do nothing.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.content.Context;

import com.instabug.chat.synchronization.SynchronizationManager;
import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;

public final class SdkCoreEventConsumer implements Consumer {

    /**
     * Held for the consumer's lifetime and passed to cache registration and to the upload service.
     */
    final Context context;

    public SdkCoreEventConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any object that is not an SDKCoreEvent throws ClassCastException here.
        SDKCoreEvent event = (SDKCoreEvent) obj;
        boolean isInAppMessagingFeatureEnabled =
                InstabugCore.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED;
        if (isInAppMessagingFeatureEnabled) {
            // handle events here
            switch (event.getType()) {
                case "invocation":
                    switch (event.getValue()) {
                        case "invoked":
                            break;
                        case "dismissed":
                            break;
                    }
                    break;
                case "session":
                    switch (event.getValue()) {
                        case "started":
                            // Disk caches are registered before the upload and sync, though
                            // registration itself runs later as a posted IO task.
                            ChatCacheInitializer.registerDiskCaches(context);
                            ChatUploadStarter.startMessageUpload(context);
                            SynchronizationManager.getInstance().sync();
                            break;
                        case "finished":
                            ChatCacheInitializer.saveCachesToDisk();
                            ChatUploadStarter.startMessageUpload(context);
                            SynchronizationManager.getInstance().stop();
                            break;
                    }
                    break;
                case "user":
                    switch (event.getValue()) {
                        case "logged_in":
                            SynchronizationManager.getInstance().sync();
                            break;
                        case "logged_out":
                            // This is the last case, so the missing break only reaches the end of
                            // the switch.
                            com.instabug.chat.settings.a.a(0L);
                    }
                    break;
                case "network":
                    switch (event.getValue()) {
                        case "activated":
                            ChatCacheInitializer.saveCachesToDisk();
                            ChatUploadStarter.startMessageUpload(context);
                            SynchronizationManager.getInstance().sync();
                            break;
                    }
                    break;
            }
        }
    }
}
