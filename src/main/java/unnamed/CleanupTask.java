/*
 * Wraps the list of query actions that ExpiredEntryRemover walks when it deletes expired rows.
 */
package unnamed;

import java.util.List;

@Deprecated
public final class CleanupTask {

    /**
     * Stored as given; run() iterates it in list order.
     */
    final List<QueryAction> entries;

    public CleanupTask(final List<QueryAction> entries) {

        this.entries = entries;
    }

}
