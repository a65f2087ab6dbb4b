/*
 * Dagger factory that builds a new DealerInfoViewModel on each get call. It pulls one value from
 * each of its two providers at the time of that call.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactUsPresenterFactory implements Factory {
    private final Provider<FetchDealerInfoUseCase> dealerRepository;

    private final Provider<DealerMapper2> carRepository;

    public ContactUsPresenterFactory(Provider<FetchDealerInfoUseCase> dealerRepository,
                                     Provider<DealerMapper2> carRepository) {
        this.dealerRepository = dealerRepository;
        this.carRepository = carRepository;
    }

    @Override
    public final Object get() {
        return new DealerInfoViewModel(dealerRepository.get(), carRepository.get());
    }
}
