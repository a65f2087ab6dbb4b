/*
 * Supplies the current user's identity, one attribute key and value, and the session and token,
 * all as strings.
 */
package unnamed;

public interface UserProfileProvider {

    String getUserId();

    String getUserName();

    String getUserEmail();

    String getUserAvatarUrl();

    String getUserAttributeKey();

    String getUserAttributeValue();

    String getUserSession();

    String getUserToken();
}
