/*
 * Drains the writer's pending queue into a new list, polling once per element the iterator visits.
 * It returns that list as the batch to write.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.LinkedList;
import java.util.List;

public final class LogQueueDrainer implements Function {
    final LogWriter logWriter;

    public LogQueueDrainer(LogWriter logWriter) {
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
