/*
 * Appends one log payload to a log file as a disk operation, either on the calling thread or as a
 * worker-thread action run by the orchestrator. Both paths go through writeEntry. It skips the
 * write entirely under low memory, and through a memory guard it writes only when there is room
 * for the payload's string form.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.storage.Encryptor;
import com.instabug.library.internal.storage.operation.DiskOperation;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.memory.MemoryGuard;
import com.instabug.library.util.memory.MemoryUtils;
import com.instabug.library.util.memory.predicate.MemoryNotLowPredicate;
import com.instabug.library.util.memory.predicate.StringMemoryAvailablePredicate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LogEntryWriteOperation implements DiskOperation {
    static final String TAG = "g";
    private final File logFile;
    LogPayload logEntry;

    LogEntryWriteOperation(File file, LogPayload logPayload) {
        logFile = file;
        logEntry = logPayload;
    }

    @Override
    public final Object execute(Object obj) throws IOException {
        Context context = (Context) obj;
        writeEntry(logEntry, context);
        return Uri.fromFile(this.logFile);
    }

    @Override
    public final void executeAsync(Object obj, final DiskOperationCallback callback) {
        final Context context = (Context) obj;
        ActionsOrchestrator.obtainOrchestrator().addWorkerThreadAction(new Action() {
            @Override
            public final void run() throws Exception {
                writeEntry(logEntry, context);
                callback.onSuccess(null);
            }
        }).orchestrate();
    }

    final void writeEntry(LogPayload logPayload, final Context context2) throws IOException {
        if (!MemoryUtils.isLowMemory(context2)) {
            // Opened in append mode, so earlier entries in the file are kept.
            final FileOutputStream outputStream = new FileOutputStream(logFile, true);
            try {
                final String content = logPayload.toString();
                // If either predicate denies the action, the entry is silently dropped. The stream
                // is still closed by the finally block.
                MemoryGuard.from(context2).withPredicates(new MemoryNotLowPredicate(), new StringMemoryAvailablePredicate(content)).doAction(new com.instabug.library.util.memory.Action() {
                    @Override
                    public final void onAffirmed() throws Throwable {
                        outputStream.write(Encryptor.d(content));
                        // Each encrypted entry is followed by this two-byte separator.
                        outputStream.write("\n\r".getBytes("UTF-8"));
                    }

                    @Override
                    public final void onDenied() throws Throwable {
                    }
                });
            } finally {
                outputStream.close();
            }
        }
    }
}
