/*
 * A two-argument function: guest flag and VIN in, page type out.
 */
package unnamed

/**
 * Picks a tab's page type from guest mode and the current car's VIN (FragmentTypeEnum).
 */
interface TabTypeResolver<A, B, R> {
    fun apply(isGuestMode: A, vin: B): R
}
