package unnamed

class FetchDealerInfoUseCase(private val dealersRepository: DealerRepository) {
    /**
     * Passes straight through to the repository, with no mapping or scheduling.
     */
    fun fetchDealerInfo() = dealersRepository.fetchDealerInfo()
}
