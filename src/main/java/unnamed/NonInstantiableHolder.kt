package unnamed

/**
 * Base class that cannot be instantiated from outside: its constructor is private.
 */
abstract class NonInstantiableHolder private constructor()
