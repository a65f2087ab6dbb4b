/*
 * A const val, so 3000 ms is copied into each reader at compile time and changing it means
 * recompiling them.
 */
package unnamed

/**
 * The address search's timing, read by AddressViewModel: a repeat of the same error message is held
 * back for ERROR_DELAY milliseconds (about one long snackbar) after it was posted.
 */
class AddressSearchActivity {
    companion object {
        const val ERROR_DELAY = 3000L
    }
}
