package unnamed;

import java.util.ArrayList;

/**
 * Filters report items so that rows with no data never reach the list.
 */
public final class DisclaimerItemHelper {
    // adds the item only when its value carries data; the key becomes an upper-case label
    static void addIfPresent(com.instabug.bug.view.g.a disclaimerItem, ArrayList<com.instabug.bug.view.g.a> disclaimerItemsArrayList) {
        // Null, empty, "{}" and "[]" values count as absent, so empty JSON collections are hidden
        // too.
        if (disclaimerItem.b() != null &&
                !disclaimerItem.b().isEmpty() &&
                !disclaimerItem.b().equals("{}") &&
                !disclaimerItem.b().equals("[]")) {
            // The key is rewritten in place, so each item must be passed here only once.
            disclaimerItem.a(disclaimerItem.a().toUpperCase().replace('_', ' '));
            disclaimerItemsArrayList.add(disclaimerItem);
        }
    }
}
