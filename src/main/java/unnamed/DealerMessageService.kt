package unnamed

import io.reactivex.Single

/**
 * Thin service forwarding dealer messages to the repository.
 */
class DealerMessageService(private val dealersRepository: DealerRepository) {


    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    fun sendMessage(dealerForm: DealerForm): Single<PatchResponse> {
        return dealersRepository.writeToDealer(dealerForm)
    }


}
