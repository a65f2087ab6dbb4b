/*
 * Rebuilds each attribute in a list as a new entry that keeps its key and value but is marked
 * non-anonymous, given type 1, and has its uuid replaced by the stored key.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class AttributeRekeyMapper implements Function {

    final UserAttributesSyncManager syncManager;
    final String key;

    public AttributeRekeyMapper(UserAttributesSyncManager syncManager, String key) {
        this.syncManager = syncManager;
        this.key = key;
    }

    @Override
    public final Object apply(Object list) throws Exception {
        List resultList = new ArrayList<>();
        // An empty list gives an empty result, and the output keeps the input order.
        for (UserAttributeEntry attribute : (List<UserAttributeEntry>) list) {
            UserAttributeEntry.Builder builder = new UserAttributeEntry.Builder(attribute.key, attribute.value);
            builder.uuid = attribute.uuid;
            builder.type = attribute.type;
            builder.isAnonymous = attribute.isAnonymous;
            // These three assignments overwrite the values copied just above, so the output never
            // depends on the input's uuid, type or anonymity.
            builder.isAnonymous = false;
            builder.uuid = key;
            builder.type = 1;
            resultList.add(builder.build());
        }
        return resultList;
    }
}
