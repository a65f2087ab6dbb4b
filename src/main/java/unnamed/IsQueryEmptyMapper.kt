package unnamed

import androidx.arch.core.util.Function

/** Tells whether the query holds any text. */
internal object IsQueryEmptyMapper :
        Function<CharSequence, Boolean> {

    /**
     * Null counts as empty.
     */
    override fun apply(query: CharSequence?): Boolean = !query.isNullOrEmpty()
}
