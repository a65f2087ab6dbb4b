/*
 * Builds the chat entry for the invocation prompt and starts the chat subsystem. getPromptOptions
 * returns an empty list, or a list with one chat option when in-app messaging is enabled, replies
 * are enabled, and valid cached chats exist. Tapping that option opens InstabugDialogActivity and
 * then shows chats if they are still available. initialize loads chat settings, registers the disk
 * caches, queues a cleanup of stored chats, and starts synchronization.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.chat.cache.ChatsCacheManager;
import com.instabug.chat.synchronization.SynchronizationManager;
import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import java.util.ArrayList;

public final class ChatPromptOptions {

    public static ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        ArrayList<PluginPromptOption> chatOptions = new ArrayList<>();
        // The checks run left to right and stop at the first false one, so the chat cache is read
        // only when both features are on.
        if (isInAppMessagingEnabled() && InstabugCore.isFeatureEnabled(Feature.REPLIES) && ChatsHelper.hasValidChats()) {
            chatOptions.add(createChatPromptOption(context));
        }
        return chatOptions;
    }

    /**
     * Settings load first. Cache registration and cleanup are posted as two separate IO tasks, so
     * they finish after this method returns, while SynchronizationManager.init runs immediately.
     */
    public static void initialize(Context context){
        com.instabug.chat.settings.a.b(context);
        // register disk caches
        ChatCacheInitializer.registerDiskCaches(context);
        // clean up stored chats
        ChatCacheInitializer.cleanupChats();
        // initialize chats synchronization
        SynchronizationManager.init(context);
    }

    private static PluginPromptOption createChatPromptOption(final Context context) {
        // Chats
        PluginPromptOption chatPromptOption = new PluginPromptOption();
        chatPromptOption.setOrder(-1);
        chatPromptOption.setInvocationMode(4);
        chatPromptOption.setInitialScreenshotRequired(false);
        // The unread count is read once, when the option is built; this code does not refresh it
        // later.
        chatPromptOption.setNotificationCount(ChatsCacheManager.getUnreadCount());
        chatPromptOption.setPromptOptionIdentifier(2);
        chatPromptOption.setIcon(com.instabug.chat.R.drawable.ib_core_ic_talk_to_us);
        chatPromptOption.setOnInvocationListener(new PluginPromptOption.OnInvocationListener() {
            @Override
            public void onInvoke(Uri screenshotUri, String... params) {
                // The dialog activity starts first, with null for the three middle arguments and
                // true for the last. ChatsHelper then checks replies and valid chats again at tap
                // time, so it shows nothing if the chats have gone since the option was built.
                Intent intent = InstabugDialogActivity.getIntent(context, null, null, null, true);
                context.startActivity(intent);
                ChatsHelper.showChatsIfEnabled();
            }
        });
        return chatPromptOption;
    }

    private static boolean isInAppMessagingEnabled() {
        // Only the ENABLED state counts; any other state of IN_APP_MESSAGING is treated as off.
        return InstabugCore.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED;
    }

}
