/*
 * Maps a fetched attribute list to a Completable that first deletes every cached attribute of type
 * 1 and then bulk-inserts the list.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper;

import java.util.List;

public final class SyncAndStoreAction implements Function {

    final UserAttributesSyncManager syncManager;

    public SyncAndStoreAction(UserAttributesSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final Object apply(Object list) throws Exception {
        // Clears the cached attributes, then stores the fetched ones
        return Completable.concatArray(
                Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) {
                        // Type 1 matches the type AttributeRekeyMapper gives each entry.
                        UserAttributeCacheManager.deleteAll(1);
                        emitter.onComplete();
                    }
                }), Observable.just(list).flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object attributes) throws Exception {
                        UserAttributesDbHelper.insertBulk((List) attributes);
                        return Completable.complete();
                    }
                }));
    }
}
