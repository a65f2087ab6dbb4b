/*
 * Injects the wording map into a BasePairingActivity field by plain assignment.
 */
package unnamed;

import java.util.Map;

public final class ArticleHeaderInjector {
    public static void injectHeaders(BasePairingActivity instance, Map<String, String> wording2) {
        instance.wording = wording2;
    }
}
