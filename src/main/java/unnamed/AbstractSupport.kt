package unnamed

/**
 * Sealed, so every subclass must live in this module and package.
 */
internal sealed class AbstractSupport
