/*
 * Turns each long-poll emission into an AddCardResponse, keeping its status and reading cardId
 * from the Retrofit body.
 */
package unnamed

import retrofit2.Response

import com.pelderio.network.lp.LPResponse
import com.pelderio.paymentcard.data.datasource.network.schema.AddCardResponseSchema
import io.reactivex.functions.Function

object AddCardResponseMapper :
    Function<LPResponse<Response<AddCardResponseSchema>>, AddCardResponse> {
    /**
     * cardId is null when the poll carries no data or Retrofit gives no body, as for non-2xx
     * responses.
     */
    override fun apply(response: LPResponse<Response<AddCardResponseSchema>>): AddCardResponse =
        AddCardResponse(
            status = response.status,
            cardId = response.data?.body()?.cardId
        )
}
