/*
 * Moves entries from the writer's pending queue into a fresh list, polling once for each element
 * the iterator visits. The list is returned as the batch.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.LinkedList;
import java.util.List;

public final class PendingLogDrainer implements Function {
    final LogWriter logWriter;

    public PendingLogDrainer(LogWriter logWriter) {
        this.logWriter = logWriter;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List batch = new LinkedList();
        for (Object pollingLog : this.logWriter.pendingLogs) {
            batch.add(this.logWriter.pendingLogs.poll());
        }
        return batch;
    }
}
