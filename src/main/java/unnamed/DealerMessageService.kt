/*
 * Sends a dealer contact form through DealersRepository and hands back the response body as a
 * Single.
 */
package unnamed

import okhttp3.ResponseBody
import io.reactivex.Single

class DealerMessageService(private val dealersRepository: DealersRepository) {


    fun sendMessage(dealerForm: DealerForm): Single<ResponseBody> {
        return dealersRepository.writeToDealer(dealerForm)
    }


}
