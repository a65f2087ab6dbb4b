/*
 * Add-card poll outcome; cardId defaults to empty only when the argument is omitted.
 */
package unnamed

import com.pelderio.network.lp.PollStatus

data class AddCardResponse(val status: PollStatus?, val cardId: String? = "")
