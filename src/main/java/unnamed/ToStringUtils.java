/*
 * Writes a short identity summary of an object into a caller's StringBuilder; no closing brace is
 * appended.
 */
package unnamed;

public final class ToStringUtils {

    /**
     * Appends the simple class name, '{' and the identity hash in hex.
     */
    public static void appendObjectSummary(Object self, StringBuilder sb) {
        if (self == null) {
            sb.append("null");
            return;
        }
        String className = self.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name is used with its package
        // removed; for example, com.x.Outer$1 gives Outer$1.
        if (className == null || className.length() <= 0) {
            className = self.getClass().getName();
            int dot = className.lastIndexOf('.');
            // The dot > 0 test leaves names without a package unchanged.
            if (dot > 0) className = className.substring(dot + 1);
        }
        sb.append(className);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(self)));
    }
}
