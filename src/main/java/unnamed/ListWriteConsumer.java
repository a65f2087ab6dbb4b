/*
 * Writes a list of queued log entries to the current log file through the disk utilities, using
 * the writer's file manager and context.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import com.instabug.library.internal.storage.DiskUtils;

import java.io.File;
import java.util.List;

public final class ListWriteConsumer implements Consumer {
    final LogWriter logWriter;

    public ListWriteConsumer(LogWriter logWriter) {
        this.logWriter = logWriter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        List batch = (List) obj;
        // An empty or null list never reaches the disk. When no log file can be obtained, the list
        // is dropped unwritten.
        if (batch != null && !batch.isEmpty()) {
            File logFile = this.logWriter.logFileManager.getCurrentLogFile();
            if (logFile != null) {
                DiskUtils.with(this.logWriter.contextRef.get()).writeOperation(new LogListWriteOperation(logFile, batch)).execute();
            }
        }
    }
}
