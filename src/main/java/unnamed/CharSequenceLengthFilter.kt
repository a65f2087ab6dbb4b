package unnamed

import io.reactivex.functions.Predicate

/**
 * Returns true for texts of three characters or more.
 */
object CharSequenceLengthFilter : Predicate<CharSequence> {
    override fun test(t: CharSequence): Boolean {
        return t.length >= 3
    }
}
