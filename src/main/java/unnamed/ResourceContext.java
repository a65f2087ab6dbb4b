/*
 * Immutable pairing of a Resources object with the package name that getIdentifier needs when
 * looking up resources by name in it.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourceContext {
    public final Resources resources;
    final String packageName;

    private ResourceContext(Resources resources, String str) {
        this.resources = resources;
        this.packageName = str;
    }

    ResourceContext(Resources resources, String str, byte ignored) {
        this(resources, str);
    }
}
