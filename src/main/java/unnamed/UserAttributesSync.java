/*
 * TypedEntry with its type arguments fixed to UserAttributeEntry and String, adding no members.
 */
package unnamed;

public final class UserAttributesSync extends TypedEntry<UserAttributeEntry, String> {}
