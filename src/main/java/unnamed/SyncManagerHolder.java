/*
 * Wraps a single UserAttributesSyncManager reference in a final field.
 */
package unnamed;

public final class SyncManagerHolder {

    public final UserAttributesSyncManager manager;

    public SyncManagerHolder(UserAttributesSyncManager manager) {
        this.manager = manager;
    }
}
