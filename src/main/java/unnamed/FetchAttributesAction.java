/*
 * Turns a network request into a stream of attribute lists, calling the repository's dispatcher
 * only when the last sync has expired. Either source then goes through the repository's debouncer
 * and a fixed chain of filters, handlers and mappers, which run in the order written.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.instabug.library.network.Request;
import com.instabug.library.util.TimeUtils;

public final class FetchAttributesAction implements Function {

    final UserAttributesSyncManager syncManager;

    public FetchAttributesAction(UserAttributesSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final Object apply(Object networkRequest) throws Exception {
        Request request = (Request) networkRequest;
        UserAttributesRepository repository = syncManager.repository;
        // Only requests from the network once the last sync is older than the TTL
        boolean isExpired = TimeUtils.currentTimeMillis() - repository.preferences.getLong("key_user_attrs_last_sync")
                > repository.preferences.getLong("key_user_attrs_ttl");
        // Example: with the last sync at 1000 ms, a TTL of 500 and now at 1600, the gap is 600 >
        // 500, so the request is sent. At exactly 1500 the gap equals the TTL, the strict
        // comparison fails, and an empty source is passed instead.
        return repository.debouncer.debounce(isExpired ? repository.dispatcher.doRequest(request) : Observable.empty())
                .filter(new UserAttributesRepository$ResponseFilter())
                .flatMap(new UserAttributesRepository$ResponseHandler(repository))
                .filter(new UserAttributesRepository$ResultFilter())
                .flatMap(new UserAttributesRepository$ResultHandler(repository))
                .map(new UserAttributesRepository$BodyMapper())
                .map(new UserAttributesRepository$PayloadMapper())
                .flatMap(new UserAttributesRepository$AttributesHandler(repository))
                .map(new UserAttributesRepository$AttributesMapper())
                .map(new UserAttributesRepository$ListMapper());
    }
}
