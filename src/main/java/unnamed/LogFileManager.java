/*
 * Keeps the current day's log file inside the logs directory, naming each file by its creation
 * time in milliseconds plus ".txt". A file counts as today's when its name parses to a timestamp
 * falling today. getCurrentLogFile reuses such a file or creates a new one after the day rolls
 * over. When nothing is cached, refreshLogFile rescans the directory, using the weakly held
 * context.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.memory.MemoryUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class LogFileManager {

    private WeakReference<Context> contextRef;
    File logDirectory;
    File currentLogFile;

    LogFileManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Describes the logs directory as a provider group of the logs type, filtered by a log file
     * filter.
     */
    public static ComponentGroup createLogDataProvider(Context context) {
        File logFileDirectory = DiskUtils.getInsatbugLogDirectory("logs/", context);
        new LogsProvider.Builder();
        String absolutePath = logFileDirectory.getAbsolutePath();
        com.instabug.library.k.b.i.a logsType = com.instabug.library.k.b.i.a.LOGS;
        LogFilter[] filters = {new LogFileFilter()};
        return new LogsProvider.Builder.DirectoryGroup(absolutePath, filters, logsType);
    }

    /**
     * Returns the first listed file whose name parses to today. An empty listing, a null listing
     * or no match leads to a freshly created file.
     */
    private static File findCurrentLogFile(File directory) throws IOException {
        File logFile;
        File[] listFiles = directory.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                if (DateUtils.isToday(parseTimestamp(file))) {
                    logFile = file;
                    return logFile;
                }
            }
            return createLogFile(directory);
        }
        return createLogFile(directory);
    }

    public final void refreshLogFile() {
        try {
            if (contextRef != null) {
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                // Under low memory the cached directory and file are left as they were.
                if (MemoryUtils.isLowMemory(context)) {
                    return;
                }
                this.logDirectory = DiskUtils.getInsatbugLogDirectory("logs/", context);
                currentLogFile = findCurrentLogFile(logDirectory);
            }
        } catch (IOException e) {
            e.getMessage();
        }
    }

    public static boolean isFromToday(File file) {
        return DateUtils.isToday(parseTimestamp(file));
    }

    /**
     * Example: "1500000000000.txt" gives 1500000000000. A null file, or a name that isn't a number
     * once ".txt" is removed, gives -1, which is never today.
     */
    public static long parseTimestamp(File file) {
        if (file == null) {
            return -1;
        }
        try {
            String fileName = file.getName();
            if (fileName.contains(".txt")) {
                fileName = fileName.replace(".txt", "");
            }
            return Long.parseLong(fileName);
        } catch (Exception e) {
            e.getMessage();
            return -1;
        }
    }

    private static File createLogFile(File parentDir) throws IOException {
        File logFile = new File(parentDir.getAbsolutePath()
                .concat("/")
                .concat(String.valueOf(TimeUtils.currentTimeMillis())
                        .concat(".txt")));
        // Returns null only if the file doesn't exist and can't be created. Two calls within one
        // millisecond share one file.
        if (!logFile.exists())
            if (!logFile.createNewFile())
                return null;
        return logFile;
    }

    /**
     * Synchronized so concurrent callers agree on one file. The result can still be null if the
     * context is gone, memory is low, or creation failed.
     */
    synchronized File getCurrentLogFile() throws IOException {
        if (currentLogFile != null) {
            if (DateUtils.isToday(parseTimestamp(currentLogFile))) {
                return currentLogFile;
            } else {
                currentLogFile = createLogFile(getLogDirectory());
            }
        } else {
            refreshLogFile();
        }
        return currentLogFile;
    }

    private File getLogDirectory() {
        if (logDirectory == null) {
            refreshLogFile();
        }
        return this.logDirectory;
    }
}
