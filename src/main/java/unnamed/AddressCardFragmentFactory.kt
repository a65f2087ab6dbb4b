/*
 * Supplies a lambda that builds a new AddressCardFragment on every call.
 */
package unnamed

internal val AddressCardFragmentFactory: () -> AddressCardFragment = { AddressCardFragment() }
