/*
 * Null-safe equality: two nulls are equal, a single null is not, and otherwise
 * first.equals(second) decides.
 */
package unnamed;

public final class ObjectEquality {
    public static boolean equals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        return first.equals(second);
    }
}
