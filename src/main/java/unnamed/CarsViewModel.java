/*
 * Serves Resource-wrapped LiveData for config, wording, remote flags, civility titles and the
 * user's cars. Each getter creates its LiveData on first use, starts an Rx request, and posts
 * success or error on the main thread. Every subscription goes into one CompositeDisposable, which
 * onCleared clears. The car load runs a person fetch, then a login-date update, then a car fetch,
 * and it fails at once when login state or the stored token or person id is missing. Loading
 * titles also writes the civility values into preferences.
 */
package unnamed;

import okhttp3.ResponseBody;
import androidx.lifecycle.MutableLiveData;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pelderio.carrepo.models.cars.Car;
import com.pelderio.personrepo.models.GPerson;
import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse;
import com.pelderio.personrepo.models.countriesvalues.Values;
import com.pelderio.shared.facades.Resource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CarsViewModel extends ViewModel {

    PersonService titleService;
    /**
     * Set by ViewModelFactory from the same provider as prefs.
     */
    PreferencesManager settings;
    public ConfigRepository titleRepository;
    CarRepository carRepository;
    PersonRepository personRepository;
    GigyaJwtService gigyaAccount;
    PreferencesManager prefs;
    public RemoteConfig wiredService;

    /**
     * These LiveData fields stay null until their getter is first called.
     */
    public MutableLiveData<Resource<String>> messageLiveData;
    public MutableLiveData<Resource<Boolean>> flagLiveData;
    public MutableLiveData<Resource<String>> stringLiveData;

    /**
     * Holds every request started by the getters so onCleared can cancel them all together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    private MutableLiveData<Resource<CountriesValuesResponse>> titleLiveData;
    private MutableLiveData<Resource<List<Car>>> carsLiveData;

    /**
     * Package-private and empty: ViewModelFactory.get assigns the services afterwards, so no
     * getter may run before that.
     */
    CarsViewModel() {}

    /**
     * Loads the configuration (back end, else the cached or shipped file) into messageLiveData.
     */
    public final LiveData<Resource<String>> getConfig() {
        // Later calls reuse this LiveData but start a new request each time, so several requests
        // can post into it.
        if (messageLiveData == null) {
            messageLiveData = new MutableLiveData<>();
        }
        // No subscribeOn here, so the thread the source runs on is left to getConf.
        disposables.add(titleRepository.getConf(7L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conf -> messageLiveData.setValue(Resource.success(conf)),
                        throwable -> messageLiveData.setValue(Resource.error(throwable))));
        return messageLiveData;
    }

    /**
     * Loads the wording (back end, else the cached or shipped file) into stringLiveData.
     */
    public final LiveData<Resource<String>> getWording() {
        if (stringLiveData == null) {
            stringLiveData = new MutableLiveData<>();
        }
        disposables.add(titleRepository.getWording(7L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wording -> stringLiveData.setValue(Resource.success(wording)),
                        throwable -> stringLiveData.setValue(Resource.error(throwable))));
        return stringLiveData;
    }

    /**
     * Fetches the remote flags into flagLiveData.
     */
    public final LiveData<Resource<Boolean>> loadApplicationFlags() {
        // Same pattern as getConfig: a Boolean from fetch() becomes a success Resource, any
        // throwable an error Resource.
        if (flagLiveData == null) {
            flagLiveData = new MutableLiveData<>();
        }
        disposables.add(wiredService.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetched -> flagLiveData.setValue(Resource.success(fetched)),
                        throwable -> flagLiveData.setValue(Resource.error(throwable))));
        return flagLiveData;
    }

    /**
     * The civility response passes through cacheTitles before delivery, so the preferences are
     * written on the io thread before observers see the value.
     */
    public final LiveData<Resource<CountriesValuesResponse>> getTitles() {
        if (titleLiveData == null) {
            titleLiveData = new MutableLiveData<>();
        }

        // The 7 second timeout covers both the request and the caching step; a timeout reaches
        // ResourceSubscriber as an error.
        disposables.add(titleService.getCivility()
                .map(this::cacheTitles)
                .timeout(7L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<>(titleLiveData))
        );

        return titleLiveData;
    }

    /**
     * On bad login state this returns an error synchronously; otherwise it starts the person,
     * login-date and car chain.
     */
    public final LiveData<Resource<List<Car>>> getCars() {
        if (carsLiveData == null) {
            carsLiveData = new MutableLiveData<>();
        }

        final String token = prefs.getWiredToken();
        final String personId = prefs.getPersonId();
        // Not logged in, or an empty token or person id, gives an error Resource at once and
        // starts no request; for example a stored token of "" yields error "Invalid parameters".
        if (!GigyaJwtService.isLogged() || TextUtils.isEmpty(token) || TextUtils.isEmpty(personId)) {
            carsLiveData.setValue(Resource.error("Invalid parameters", null));
            return carsLiveData;
        }

        // The login id is passed as the second argument of getPersonFromApi.
        final String accountId = prefs.getLoginId();

        // delayErrors is false on both flatMaps, so the first error ends the whole chain.
        final Observable<List<Car>> carsObservable = personRepository.getPersonFromApi(personId, accountId)
                .toObservable()
                .flatMap(this::updateLoginAndPerson, false)
                .flatMap(this::fetchCarsForPerson, false);

        // timed out on the computation scheduler
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "timeUnit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The 7 second timeout is measured on the computation scheduler and covers the whole
        // chain, including the login-date update and the car fetch.
        disposables.add(carsObservable.timeout(7L, unit, scheduler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceObserver<>(carsLiveData))
        );

        return carsLiveData;
    }

    /**
     * Stores the person's account id, then updates the login date. The response body is ignored,
     * and any error is replaced by the same person, so a failed update never stops the car fetch.
     */
    private ObservableSource<GPerson> updateLoginAndPerson(GPerson person) throws Exception {
        prefs.setString("WIRED_ACCOUNT_ID", person.getAccountId());

        return personRepository.updateLoginDate()
                .map(response -> keepPerson(person, response))
                .onErrorReturn(throwable -> keepPersonOnError(person, throwable));
    }

    /**
     * The person only orders this step after the update; it is not passed to the repository.
     */
    private ObservableSource<List<Car>> fetchCarsForPerson(final GPerson person) throws Exception {
        return carRepository.getCarsFromApi();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear() disposes the current subscriptions but leaves the container usable.
        disposables.clear();
    }

    /**
     * Walks every value once, writing its two-way prefix mapping and adding it to the two sets;
     * HashSet drops duplicate codes or labels before both sets are saved.
     */
    private CountriesValuesResponse cacheTitles(CountriesValuesResponse response) throws Exception {
        final Set<String> civilityList = new HashSet<>();
        final Set<String> civilityCodes = new HashSet<>();

        response.getValues()
                .forEach(value -> storeCivilityPrefix(civilityCodes, civilityList, value));

        settings.setStringSet("CIVILITIES_CODES", civilityCodes);
        settings.setStringSet("civilities", civilityList);

        return response;
    }

    /**
     * For code C and display D this writes CIVILITY_PREFIX_C = D and CIVILITY_PREFIX_D = C, so a
     * lookup works from either side; for example code "1" with display "Mr" gives
     * CIVILITY_PREFIX_1 = Mr and CIVILITY_PREFIX_Mr = 1.
     */
    private void storeCivilityPrefix(
            final Set<String> visibleValues,
            final Set<String> codes,
            final Values value
    ) {
        // Store mapping for future use
        settings.setString(
                "CIVILITY_PREFIX_" + value.getValueCode(),
                value.getDisplayValue()
        );
        // The reverse entry shares the key prefix with the forward one, so a display value equal
        // to some code overwrites that code's entry.
        settings.setString(
                "CIVILITY_PREFIX_" + value.getDisplayValue(),
                value.getValueCode()
        );

        visibleValues.add(value.getDisplayValue());
        codes.add(value.getValueCode());
    }

    /**
     * Ignores the login-date response so the chain keeps emitting the person.
     */
    private static GPerson keepPerson(GPerson person, ResponseBody response) throws Exception {
        return person;
    }

    /**
     * Swallows the update error and returns the person.
     */
    private static GPerson keepPersonOnError(GPerson person, Throwable throwable) throws Exception {
        return person;
    }
}
