/*
 * write scans the given range one character at a time: a newline empties the buffer and is not
 * stored, and any other character is appended. flush and close also empty the buffer, so text
 * after the last newline is dropped by either call.
 */
package unnamed;

import java.io.Writer;

/**
 * Writer that collects characters line by line and clears the buffer at each line end.
 */
public final class LogWriter2 extends Writer {
    private final String mTag;
    private StringBuilder buffer = new StringBuilder(128);

    public LogWriter2(String tag) {
        mTag = tag;
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        // Reads exactly len characters from off onward. If off plus len passes the array end, this
        // throws ArrayIndexOutOfBoundsException.
        for (int rem = len, i = off; rem > 0; rem--, i++) {
            char c = cbuf[i];
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }

    private void flushBuffer() {
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
    }
}
