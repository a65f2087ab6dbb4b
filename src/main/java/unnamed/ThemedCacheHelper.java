/*
 * Empties the unthemed entries of an Android ThemedResourceCache object by reflection. The class
 * lookup and the field lookup each run at most once, with the results kept in static fields. A
 * class or field that was not found therefore makes every later call return at once without
 * retrying. Each reflection failure is caught and ends in an early return or no action rather than
 * a thrown exception.
 */
package unnamed;

import android.util.LongSparseArray;

import java.lang.reflect.Field;

final class ThemedCacheHelper {

    static boolean firstLookupDone;
    private static boolean classLookupDone;
    private static boolean fieldLookupDone;
    static boolean secondLookupDone;
    private static Class<?> themedCacheClass;
    static Field firstLookupField;
    private static Field unthemedEntriesField;
    static Field secondLookupField;

    // Clears the unthemed entries of a ThemedResourceCache via reflection; each lookup is tried only once.
    static void clearUnthemedEntries(Object themedResourceCache) {
        if (!classLookupDone) {
            try {
                themedCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
            }
            // The flag is set even when the lookup failed, so a missing class is not searched for
            // again.
            classLookupDone = true;
        }
        if (themedCacheClass == null) {
            return;
        }
        if (!fieldLookupDone) {
            try {
                unthemedEntriesField = themedCacheClass.getDeclaredField("mUnthemedEntries");
                // setAccessible lets the get call below read the field whatever its declared
                // access.
                unthemedEntriesField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }
            // As with the class, a failed field lookup is remembered and never repeated.
            fieldLookupDone = true;
        }
        if (unthemedEntriesField == null) {
            return;
        }
        LongSparseArray unthemedEntries = null;
        try {
            // The cast assumes the field holds a LongSparseArray. An IllegalAccessException leaves
            // unthemedEntries null.
            unthemedEntries = (LongSparseArray) unthemedEntriesField.get(themedResourceCache);
        } catch (IllegalAccessException e) {
        }
        // Null when the read failed or the cache holds no map; in that case nothing is cleared.
        if (unthemedEntries != null) {
            unthemedEntries.clear();
        }
    }
}
