/*
 * Appends an end-session marker entry to the list it receives, after any entries already in it,
 * stamped with the timestamp fixed at construction.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class EndSessionAppender implements Consumer {
    final long timestamp;

    public EndSessionAppender(long timestamp2) {
        this.timestamp = timestamp2;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        List list = (List) obj;
        // A null list is ignored. Content and tag are set explicitly to empty strings.
        if (list != null) {
            NetworkLogEntry.Builder builder = new NetworkLogEntry.Builder();
            builder.type = "End-session";
            builder.timestamp = timestamp;
            builder.content = "";
            builder.tag = "";
            list.add(builder.build());
        }
    }
}
