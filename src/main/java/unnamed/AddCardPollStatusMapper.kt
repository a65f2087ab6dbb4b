/*
 * Maps a Retrofit add-card response to a PollStatus using only its HTTP status code, through
 * LongPollRules.fromCode; it is passed as the polling lambda.
 */
package unnamed

import retrofit2.Response

import com.pelderio.network.lp.PollStatus
import com.pelderio.network.lp.utils.LongPollRules
import com.pelderio.paymentcard.data.datasource.network.schema.AddCardResponseSchema

object AddCardPollStatusMapper :
    (Response<AddCardResponseSchema>) -> @JvmSuppressWildcards PollStatus {
    override fun invoke(response: Response<AddCardResponseSchema>): PollStatus =
        LongPollRules.fromCode(response.code())
}
