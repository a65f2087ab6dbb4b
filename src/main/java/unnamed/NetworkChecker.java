/*
 * Abstraction for asking whether a network connection is currently available.
 */
package unnamed;

public interface NetworkChecker {

    boolean isConnected();
}
