/*
 * Enqueues log entries on its writer only while the settings return a config whose level is
 * non-zero. Otherwise entries are dropped.
 */
package unnamed;

import android.content.Context;

public final class NetworkLogger {

    public LogWriter logWriter;
    public unnamed.SettingsManager2 settings;

    public NetworkLogger(Context context) {
        logWriter = new LogWriter(context);
        settings = unnamed.SettingsManager2.getInstance();
    }

    public final void writeLog(String content, String tag, String type, long timestamp) {

        LogConfig config = settings.getConfig();
        if (config != null && config.level != 0) {
            if (logWriter != null) {
                logWriter.enqueueLog(content, tag, type, timestamp);
            }
        }
    }


}
