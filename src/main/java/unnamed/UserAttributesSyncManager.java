/*
 * Pairs the attribute repository, which FetchAttributesAction reads, with an attribute-sync entry;
 * both references are fixed at construction.
 */
package unnamed;

public final class UserAttributesSyncManager {

    public final UserAttributesRepository repository;
    final UserAttributesSync attributeSync;

    public UserAttributesSyncManager(UserAttributesRepository repository, UserAttributesSync attributeSync) {
        this.repository = repository;
        this.attributeSync = attributeSync;
    }
}
