package unnamed

/**
 * Closed set of card flow events (the rename outcomes), so when expressions over it can be exhaustive.
 */
sealed class NonInstantiableHolder
