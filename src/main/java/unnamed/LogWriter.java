/*
 * Buffers log entries in a concurrent queue and writes single payloads to the current log file on
 * the I/O scheduler. The writing flag is raised before a write is scheduled and cleared when it
 * finishes or fails. The not-writing predicate reads this flag. The file manager supplies the
 * target file, and the weakly held context supplies disk access.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.instabug.library.internal.storage.DiskUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class LogWriter {
    static final String LOG_TAG = LogFileManager.class.getSimpleName();

    boolean writing = false;

    WeakReference<Context> contextRef;

    public ConcurrentLinkedQueue<NetworkLogEntry> pendingLogs = new ConcurrentLinkedQueue<NetworkLogEntry>();

    public LogFileManager logFileManager;

    public Disposable2 writeDisposable;

    private Disposable2 subscription;


    public LogWriter(Context context) {
        logFileManager = new LogFileManager(context);
        contextRef = new WeakReference<>(context);
    }


    /**
     * The tag argument becomes the entry's type, and the type argument becomes its tag.
     */
    public final void enqueueLog(String logText, String tag, String type, long timestamp) {
        ConcurrentLinkedQueue<NetworkLogEntry> logQueue = pendingLogs;
        NetworkLogEntry.Builder builder = new NetworkLogEntry.Builder();
        builder.content = logText;
        builder.type = tag;
        builder.tag = type;
        builder.timestamp = timestamp;
        logQueue.add(builder.build());
    }

    public final synchronized void startWriting(LogPayload payload) {
        writing = true;
        // Only the latest scheduled write is kept. An earlier one still pending is disposed, and
        // its payload is not written.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = Observable.just(payload).observeOn(Schedulers.io()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                LogPayload logPayload = (LogPayload) o;
                File logFile = logFileManager.getCurrentLogFile();
                if (logFile != null) {
                    DiskUtils.with(contextRef.get()).writeOperation(new LogEntryWriteOperation(logFile, logPayload)).execute();
                }
                // Cleared only after the disk operation returns, so the flag covers the whole
                // write.
                writing = false;
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                throwable.getMessage();
                // Failures only clear the flag. The payload is not retried.
                writing = false;
            }
        });
    }
}
