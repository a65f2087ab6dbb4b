/*
 * Writes a batch of queued log entries to the current log file through the disk utilities, using
 * the file manager and context held by the shared log writer.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import com.instabug.library.internal.storage.DiskUtils;

import java.io.File;
import java.util.List;

public final class BatchWriteConsumer implements Consumer {
    final LogWriter logWriter;

    public BatchWriteConsumer(LogWriter logWriter) {
        this.logWriter = logWriter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        List batch = (List) obj;
        // Null or empty batches are skipped. A missing file also skips the write, and the batch is
        // discarded.
        if (batch != null && !batch.isEmpty()) {
            File logFile = this.logWriter.logFileManager.getCurrentLogFile();
            if (logFile != null) {
                DiskUtils.with(this.logWriter.contextRef.get()).writeOperation(new LogListWriteOperation(logFile, batch)).execute();
            }
        }
    }
}
