/*
 * Posts chat cache work to the IO pool so callers never run disk work on their own thread.
 * registerDiskCaches adds two on-disk caches to CacheManager, saveCachesToDisk flushes the chat
 * and read-queue caches, and cleanupChats prunes stored chats. Each call posts its own task.
 */
package unnamed;

import android.content.Context;

import com.instabug.chat.cache.ChatsCacheManager;
import com.instabug.chat.cache.ReadQueueCacheManager;
import com.instabug.library.internal.storage.cache.CacheManager;
import com.instabug.library.internal.storage.cache.OnDiskCache;
import com.instabug.library.util.threading.PoolProvider;

public final class ChatCacheInitializer {

    public static void saveCachesToDisk() {
        PoolProvider.postIOTask(new Runnable() {
            @Override
            public void run() {
                ChatsCacheManager.saveCacheToDisk();
                ReadQueueCacheManager.saveCacheToDisk();
            }
        });
    }

    public static void registerDiskCaches(final Context context) {
        PoolProvider.postIOTask(new Runnable() {
            @Override
            public void run() {
                // Chats persist under the cache key "chats_disk_cache" in "/chats.cache", typed as
                // com.instabug.chat.e.b.
                OnDiskCache<com.instabug.chat.e.b> chatsDiskCache = new OnDiskCache<>(context, "chats_disk_cache", "/chats.cache", com.instabug.chat.e.b.class);
                CacheManager.getInstance().addCache(chatsDiskCache);
                // Read-queue entries persist under "read_queue_disk_cache_key" in
                // "/read_queue.cache"; ReadQueueEntry serializes itself through its toJson and
                // fromJson.
                OnDiskCache<ReadQueueEntry> readQueueDiskCache = new OnDiskCache<>(context, "read_queue_disk_cache_key", "/read_queue.cache", ReadQueueEntry.class);
                CacheManager.getInstance().addCache(readQueueDiskCache);
            }
        });
    }


    public static void cleanupChats() {
        PoolProvider.postIOTask(new Runnable() {
            @Override
            public void run() {
                ChatsCacheManager.cleanupChats();
            }
        });
    }
}
