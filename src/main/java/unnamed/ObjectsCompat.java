/*
 * Provides null-tolerant equality and varargs hashing. Both use java.util.Objects from API 19 and
 * a manual equivalent on older Android releases.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectsCompat {

    public static boolean equals(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.equals(a, b);
        } else {
            // The values are equal when both are the same reference, including both being null.
            // Otherwise a's equals method decides, and a null a compares unequal to a non-null b.
            return (a == b) || (a != null && a.equals(b));
        }
    }

    public static int hash(Object... values) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(values);
        } else {
            // Arrays.hashCode gives the same value Objects.hash gives for the same array.
            return Arrays.hashCode(values);
        }
    }
}
