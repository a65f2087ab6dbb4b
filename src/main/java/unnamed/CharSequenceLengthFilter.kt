package unnamed

import io.reactivex.functions.Predicate

/**
 * Returns true for texts shorter than three characters.
 */
object CharSequenceLengthFilter : Predicate<CharSequence> {
    override fun test(t: CharSequence): Boolean {
        return t.length < 3
    }
}
