/*
 * Lets a value through only while the shared log writer is not in the middle of a write.
 */
package unnamed;

public final class NotWritingPredicate implements Predicate {
    final LogWriter logWriter;

    public NotWritingPredicate(LogWriter logWriter) {
        this.logWriter = logWriter;
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return !this.logWriter.writing;
    }
}
