package unnamed

/**
 * Supplies a non-null value for toSingleDefault, which cannot emit Unit-free results.
 */
class NoOpAction : () -> Unit {
    override fun invoke() {
        // Only passed along as a placeholder value; never invoked
    }
}
