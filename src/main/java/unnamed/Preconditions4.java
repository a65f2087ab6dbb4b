/*
 * Argument checks that return their input unchanged so they can wrap an expression inline,
 * throwing instead when it is null or negative.
 */
package unnamed;

public final class Preconditions4 {

    public static <T extends Object> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }

    public static <T extends Object> T requireNonNullWithMessage(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf makes a null errorMessage read as "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        } else {
            return value;
        }
    }
}
