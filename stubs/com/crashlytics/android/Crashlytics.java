package com.crashlytics.android;

import java.util.ArrayDeque;

/**
 * Stand-in for Fabric Crashlytics 2.x (com.crashlytics.sdk.android:crashlytics, not served): only
 * the static log(String) that CrashlyticsTree calls. Like the real kit, it keeps the recent log
 * lines (up to 64 KB) that a crash report would carry; nothing is sent anywhere.
 */
public final class Crashlytics {
    private static final int MAX_LOG_CHARS = 64 * 1024;
    private static final ArrayDeque<String> lines = new ArrayDeque<>();
    private static int logChars = 0;

    private Crashlytics() {
    }

    /**
     * Works without Fabric.with being called first; the real kit ignores log calls made before it
     * is started.
     */
    public static synchronized void log(String msg) {
        String line = System.currentTimeMillis() + " " + msg;
        lines.addLast(line);
        logChars += line.length();
        while (logChars > MAX_LOG_CHARS && !lines.isEmpty()) {
            logChars -= lines.removeFirst().length();
        }
    }
}
