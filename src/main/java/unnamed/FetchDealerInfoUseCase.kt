package unnamed

class FetchDealerInfoUseCase(private val dealersRepository: DealersRepository, private val carListCache: CarViewModel3) {
    /**
     * Passes the current car's favourite dealer straight through to the repository, with no
     * mapping or scheduling.
     */
    fun fetchDealerInfo() = dealersRepository.fetchDealerInfo(carListCache.currentCar?.preferredDealer?.dealerId.orEmpty())
}
