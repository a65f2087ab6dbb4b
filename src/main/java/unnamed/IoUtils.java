/*
 * Closes a Closeable when it is not null. Any Throwable from close() is caught and logged with the
 * object's simple class name instead of being thrown.
 */
package unnamed;

import com.instabug.library.util.InstabugSDKLogger;

import java.io.Closeable;

public final class IoUtils {

    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final Throwable e) {
                InstabugSDKLogger.e("ClosableUtils", "Failed to close " + closeable.getClass().getSimpleName(), e);
            }
        }
    }
}
