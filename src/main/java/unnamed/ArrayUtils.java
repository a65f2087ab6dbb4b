/*
 * Keeps one eagerly built ArrayUtils instance, reachable only through getInstance because the
 * constructor is private, beside a static helper taking Placeholder arrays.
 */
package unnamed;

import java.util.Arrays;

/**
 * Small helpers for array copying.
 */
public final class ArrayUtils {
    private static ArrayUtils instance = new ArrayUtils();

    public static ArrayUtils getInstance() {
        return instance;
    }

    public static final class Placeholder {
    }

    public static void copyArray(Placeholder[] array) {
        Arrays.copyOf(array, array.length);
    }

    private ArrayUtils() {
        // Singleton; use getInstance().
    }
}
