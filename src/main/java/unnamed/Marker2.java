/*
 * Empty final class with no members; RequestSession stores one privately.
 */
package unnamed;

public final class Marker2 {}
