/*
 * Declares an empty sealed base type that has no members of its own.
 */
package unnamed

sealed class AbstractSupport
