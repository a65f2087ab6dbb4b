/*
 * Static helpers that read ChatsCacheManager's valid chats to decide whether a chat option is
 * offered or chats are shown.
 */
package unnamed;

import com.instabug.chat.ChatsDelegate;
import com.instabug.chat.cache.ChatsCacheManager;
import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;

/**
 * a helper class that contains helper methods for extracting chats information
 */
public final class ChatsHelper {

    public static boolean hasValidChats() {
        return ChatsCacheManager.getValidChats().size() > 0;
    }


    public static void showChatsIfEnabled() {
        // This repeats the REPLIES and valid-chat checks when it runs, so callers do not need to
        // check them first.
        if (InstabugCore.isFeatureEnabled(Feature.REPLIES) && ChatsCacheManager.getValidChats().size() > 0) {
            ChatsDelegate.showChats();
        }
    }
}
