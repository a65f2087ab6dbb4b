/*
 * Holds the profile screens' data streams: a person read from the database, person updates sent to
 * the API, the payment-card list, and the result of clearing all local data. Each operation
 * subscribes an Rx stream, adds it to one CompositeDisposable that onCleared clears, and delivers
 * outcomes into LiveData through resource observers. The person and update LiveData are created
 * lazily on first use and reused afterwards. cardsUseCase and cacheCleaner are public fields that
 * the factory sets after construction, so loadPaymentCards and clearAllData need them assigned
 * first.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import java.util.stream.Collectors;

import com.pelderio.personrepo.models.GPerson;
import com.pelderio.shared.facades.Resource;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * View model to retrieve data from Person repository.
 */
public class ProfileInfosViewModel extends ViewModel {

    public MutableLiveData<Resource<Boolean>> clearResult = new MutableLiveData<>();
    /**
     * A read-only view of cardsResult, produced by an identity map in the constructor.
     */
    public LiveData<Resource<List<PaymentCardUiModel>>> paymentCards;
    public PreferencesManager prefs;
    public UpdatePaymentCardsUseCase cardsUseCase;
    public AppDatabases cacheCleaner;

    /**
     * Created on the first updatePerson call and shared by later calls, so every caller observes
     * the same LiveData.
     */
    private MutableLiveData<Resource<BoundPerson>> updatedPerson;

    private MutableLiveData<Resource<GPerson>> personById;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private PersonRepository personRepository;

    private PaymentCardMapper2 cardMapper;

    private MutableLiveData<Resource<List<PaymentCardUiModel>>> cardsResult = new MutableLiveData<>();

    ProfileInfosViewModel(PersonRepository personRepository, PaymentCardMapper2 cardMapper) {
        this.personRepository = personRepository;
        this.cardMapper = cardMapper;
        // The identity mapping exposes cardsResult as a plain LiveData, so observers cannot post
        // values into it.
        paymentCards = Transformations.map(cardsResult, list -> list);
    }

    /**
     * A missing id, bound person or previous person sets an error synchronously and returns
     * without any repository call, though personRef may be null. Otherwise the repository result
     * is mapped to a BoundPerson on the io scheduler and delivered on the main thread.
     */
    public final LiveData<Resource<BoundPerson>> updatePerson(String personId,
                                                              String personRef,
                                                              BoundPerson boundPerson,
                                                              GPerson previousPerson) {
        if (updatedPerson == null) {
            updatedPerson = new MutableLiveData<>();
        }
        if (personId == null || boundPerson == null || previousPerson == null) {
            updatedPerson.setValue(Resource.error("Invalid parameters", null));
            return updatedPerson;
        }
        disposables.add(personRepository.updatePersonFromApi(personId, personRef, boundPerson, previousPerson)
                .map(GPerson::toBoundView)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<>(updatedPerson)));
        return updatedPerson;
    }

    /**
     * Runs the cards use case, maps domain cards to UI models, applies the shared single-stream
     * schedulers and posts the outcome into cardsResult, which observers reach through
     * paymentCards.
     */
    public final void loadPaymentCards() {
        disposables.add(cardsUseCase.execute()
                .map(this::mapToCards)
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribeWith(new PostResourceSingleObserver<>(cardsResult)));
    }

    /**
     * Treats the raw list as PaymentCard items and maps each one with the card mapper, keeping
     * their order. An empty list yields an empty list.
     */
    private List<PaymentCardUiModel> mapToCards(List list) throws Exception {
        return ((List<PaymentCard>) list).stream()
                .map(this::toCard)
                .collect(Collectors.toList());
    }

    private PaymentCardUiModel toCard(PaymentCard paymentCard) {
        return cardMapper.fromDomain(paymentCard);
    }

    /**
     * A null id sets an error at once. Each non-null call adds another database subscription that
     * writes into the same LiveData, which keeps receiving values for as long as the flowable
     * emits.
     */
    public final LiveData<Resource<GPerson>> getPersonById(String personId) {
        if (personById == null) {
            personById = new MutableLiveData<>();
        }
        if (personId == null) {
            personById.setValue(Resource.error("Invalid parameters", null));
            return personById;
        }

        disposables.add(personFlowable(personId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<>(personById)));

        return personById;
    }

    private Flowable<GPerson> personFlowable(String personId) {
        return personRepository.getPersonByIdFromDbFlowable(personId);
    }

    /**
     * Feeds the cache-clearing observable into clearResult. Both profile fragments observe it, one
     * to finish signing out and the other to restart the app.
     */
    public final void clearAllData() {
        disposables.add(cacheCleaner.buildClearAllObservable()
                .subscribeWith(new ResourceObserver(clearResult)));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
