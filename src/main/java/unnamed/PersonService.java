/*
 * Wraps remote person and account calls of RxWiredEndpointInterface in RxJava streams that
 * subscribe on the io scheduler. Each call sends the API key from targetApi, and where needed the
 * wired token and person or account id from prefs, plus the country, brand and locale fields that
 * PersonServiceFactory sets before use. Those values are read when a method is called, not when
 * its stream is subscribed, so resubscribing a returned stream reuses the old token.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.personrepo.models.GPerson;
import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse;
import com.pelderio.personrepo.network.RxWiredEndpointInterface;
import com.pelderio.personrepo.sharedmodels.GigyaResponse;
import com.pelderio.personrepo.sharedmodels.request.ActivateAccountBody;
import com.pelderio.personrepo.sharedmodels.request.Purpose;
import com.pelderio.personrepo.sharedmodels.request.UpdatePassword;
import unnamed.NetworkChecker;

import io.reactivex.BackpressureStrategy;

import java.util.List;

public final class PersonService {

    /**
     * Every method dereferences this field, so a service built without PersonServiceFactory must
     * have it assigned before any call.
     */
    public RxWiredEndpointInterface api;

    public NetworkChecker networkMonitor;

    public TargetApi targetApi;

    /**
     * Sent with most calls; deleteAccount takes its country from buildUtils.getBuildCountry()
     * instead.
     */
    public String country;

    public String brand;

    public String language;

    public String locale;

    /**
     * Supplies the wired token, person id and account id; they are fetched on each method call, so
     * a new token only affects streams created afterwards.
     */
    public PreferencesManager prefs;

    public BuildVariantUtils buildUtils;

    /**
     * singleOrError turns the upstream into a Single that fails with NoSuchElementException if
     * nothing is emitted and with IllegalArgumentException if more than one item arrives.
     */
    public final Single<GigyaResponse> register(SignupRequest request) {
        return this.api.register("application/json", this.targetApi.getApikey(), this.country, this.brand, request)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<GigyaResponse>) response -> logRegisterResult(response))
                .singleOrError();
    }


    private  static void logRegisterResult(GigyaResponse response) throws Exception {
        // Only evaluates the current thread name; the result is not used.
        (new Object[1])[0] = Thread.currentThread().getName();
    }


    /**
     * Returns the Retrofit Response, so HTTP error codes arrive as normal items rather than stream
     * errors and callers must check isSuccessful().
     */
    public final Observable<Response<List<Purpose>>> getPurposes() {
        return this.api.getPurposes(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getPersonId(), this.country, this.locale)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<Response<List<Purpose>>>) response -> logPurposesResult(response));
    }

    private static void logPurposesResult(Response<List<Purpose>> response) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * type selects which value list is fetched; getCivility makes a similar request through
     * api.getCivility with the type fixed to CIVILITY.
     */
    public final Observable<Response<CountriesValuesResponse>> getCommunicationTypeCountries(String type) {
        return this.api.getCommunicationTypeCountriesValues(this.targetApi.getApikey(), type, this.country, this.locale)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<Response<CountriesValuesResponse>>) response -> logCountriesResult(response));
    }

    private static void logCountriesResult(Response<CountriesValuesResponse> response) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }


    /**
     * Sends the whole purposes list in one request; the Single fails if the upstream completes
     * without a response.
     */
    public final Single<Response<Void>> postPurposes(List<Purpose> purposes) {
        return this.api.postPurposes(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getPersonId(), this.country, purposes)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<Response<Void>>) response -> logPostPurposesResult(response))
                .singleOrError();
    }


    private static void logPostPurposesResult(Response<Void> response) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * BUFFER queues every emitted person until downstream requests it, so a slow consumer loses
     * nothing but may hold items in memory.
     */
    public final Flowable<GPerson> getPerson(String uid, String personId) {
        return this.api.getPerson(this.targetApi.getApikey(), this.prefs.getWiredToken(), uid, personId)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<GPerson>) person -> logPersonResult(person))
                .toFlowable(BackpressureStrategy.BUFFER);
    }

    private static void logPersonResult(GPerson person) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * The endpoint already returns a Single, hence doOnSuccess; country comes from the build
     * utilities, and a fixed string literal is sent as the last argument.
     */
    public final Single<Response<Void>> deleteAccount(String uid, String token, String csrfAccountToken) {
         return this.api
                .deleteAccount(this.targetApi.getApikey(), this.prefs.getWiredToken(), uid, this.buildUtils.getBuildCountry(), token, csrfAccountToken, "EXAMPLEBRAND")
                .subscribeOn(Schedulers.io())
                .doOnSuccess((Consumer<Response<Void>>) response -> logDeleteResult(response));
    }


    private static void logDeleteResult(Response<Void> response) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }


    /**
     * Sends key/value property changes for the person from prefs.getPersonId(); patchAccount sends
     * the same kind of list against prefs.getWiredAccountId().
     */
    public final Observable<ResponseBody> patchPerson(List<KeyValue<Object>> propertychanges) {
        return this.api.patchPerson(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getPersonId(), this.country, propertychanges)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<ResponseBody>) response -> logPatchPersonResult(response));
    }


    private static void logPatchPersonResult(ResponseBody response) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }


    public final Observable<ResponseBody> patchAccount(List<KeyValue<Object>> propertychanges) {
        return this.api.patchAccount(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), this.country, propertychanges)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<ResponseBody>) response -> logPatchAccountResult(response));
    }


    private static void logPatchAccountResult(ResponseBody response) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }


    /**
     * The type is fixed to CIVILITY and the result is buffered into a Flowable in the same way as
     * getPerson.
     */
    public final Flowable<CountriesValuesResponse> getCivility() {
        return this.api.getCivility(this.targetApi.getApikey(), "CIVILITY", this.country, this.locale)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<CountriesValuesResponse>) response -> logCivilityResult(response))
                .toFlowable(BackpressureStrategy.BUFFER);
    }

    private static void logCivilityResult(CountriesValuesResponse response) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * UpdatePassword receives password, newPassword, brand and newPasswordAgain in that order;
     * keep the brand field in third place.
     */
    public final Observable<ResponseBody> updatePassword(String uid, String password, String newPassword, String newPasswordAgain) {
        return this.api.updatePassword(this.targetApi.getApikey(), this.prefs.getWiredToken(), uid, new UpdatePassword(password, newPassword, this.brand, newPasswordAgain))
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<ResponseBody>) response -> logPasswordResult(response));
    }

    private static void logPasswordResult(ResponseBody response) throws Exception {
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * country is sent both as an argument and inside ActivateAccountBody; no doOnNext hook is
     * attached, and the Single fails if no response arrives.
     */
    public final Single<Response<Void>> activateAccount(String uid) {
        RxWiredEndpointInterface api = this.api;
        return api.activateAccount(this.targetApi.getApikey(), this.prefs.getWiredToken(), uid, this.country, new ActivateAccountBody(this.country)).subscribeOn(Schedulers.io()).singleOrError();
    }
}
