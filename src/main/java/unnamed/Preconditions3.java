/*
 * Null check that throws NullPointerException carrying the given message.
 */
package unnamed;

public final class Preconditions3 {

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}
