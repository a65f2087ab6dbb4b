/*
 * Upper-cases only the first character, in the default locale. Null and empty text come back
 * unchanged.
 */
package unnamed;

import java.util.Locale;

/**
 * Text case helpers of the binding expressions.
 */
public final class StringCase {

    /**
     * Not instantiable, since the class has only static helpers.
     */
    private StringCase() {
    }

    /**
     * The text with its first letter in upper case, the rest as given.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
