/*
 * Wraps the cars web endpoint in RxJava streams for listing and patching the garage, adding,
 * deleting and disconnecting cars, characteristics, connectivity, alerts and one-time-password
 * checks. Every method reads the public fields, which CarsRepositoryFactory fills after
 * construction, so none may be called before that.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.pelderio.carrepo.models.cars.CarSegment;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import android.text.TextUtils;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.carrepo.models.GResponse;
import com.pelderio.carrepo.models.PostValidOtpRequest;
import com.pelderio.carrepo.models.PostValidatePairingZe;
import com.pelderio.carrepo.models.cars.Car;
import com.pelderio.carrepo.models.characteristics.Characteristics;
import com.pelderio.carrepo.models.connectivity.ConnectivityResponse;
import com.pelderio.carrepo.models.ots.Ots;
import com.pelderio.carrepo.network.CarsEndpointInterface;

import java.util.List;

/**
 * Each call sends the API key, the wired token and the account id. These are read from prefs when
 * the call is built, not when it is subscribed. Results are moved onto the io scheduler.
 */
public final class CarsRepository {
    /**
     * A null endpoint makes any method throw NullPointerException while building its request,
     * before a stream is returned.
     */
    public CarsEndpointInterface carsEndpoint;
    /**
     * Supplies the API key passed first to every endpoint call.
     */
    public TargetApi targetApi;
    /**
     * Sent by every method except the two addCar overloads.
     */
    public String country;
    /**
     * Sent only by getCharacteristics and getAlertOts.
     */
    public String lang;
    /**
     * Sent only by getConnectivity and sendOtp.
     */
    public String locale;
    /**
     * Because the token and account id are read per call, a stream built before a token change
     * keeps sending the old token when subscribed later.
     */
    public PreferencesManager prefs;

    /**
     * Maps the response envelope to its vehicle links, so subscribers receive only the list.
     */
    public final Observable<List<Car>> loadGarage() {
        return carsEndpoint.getGarage(targetApi.getApikey(), prefs.getWiredToken(), prefs.getWiredAccountId(), country).map(GResponse::getVehicleLinks).subscribeOn(Schedulers.io()).doOnSuccess((Consumer<List>) list -> {
            onGarageLoaded(list);
        }).toObservable();
    }

    private static void onGarageLoaded(List list) throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * A null or empty VIN falls back to loadGarage; otherwise the VIN is sent after the country.
     */
    public final Observable<List<Car>> loadGarageByVin(String str) {
        return TextUtils.isEmpty(str) ? loadGarage() : this.carsEndpoint.getGarageByVin(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), this.country, str).map(GResponse::getVehicleLinks).subscribeOn(Schedulers.io()).doOnSuccess((Consumer<List>) list -> {
            onGarageByVinLoaded(list);
        }).toObservable();
    }

    private static void onGarageByVinLoaded(List list) throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * Sends the key-value list after the country; the raw ResponseBody is passed through unparsed.
     */
    public final Observable<ResponseBody> patchGarage(List<KeyValue<Object>> list) {
        return this.carsEndpoint.patchGarage(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), this.country, list).subscribeOn(Schedulers.io()).doOnSuccess((Consumer<ResponseBody>) response -> {
            onGaragePatched(response);
        }).toObservable();
    }

    private static void onGaragePatched(ResponseBody response) throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * Sends the CarSegment's code and label as separate arguments after the country; a null ref
     * throws NullPointerException while the request is built, not on subscription.
     */
    public final Observable<ResponseBody> deleteCar(String str, CarSegment ref) {
        return this.carsEndpoint.deleteCar(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), str, this.country, ref.getCode(), ref.getLabel()).subscribeOn(Schedulers.io()).doOnSuccess((Consumer<ResponseBody>) response -> {
            onCarDeleted(response);
        }).toObservable();
    }

    private static void onCarDeleted(ResponseBody response) throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * Keeps the Retrofit Response wrapper so callers can check the status of a reply that has no
     * body.
     */
    public final Observable<Response<Void>> disconnectCar(String str) {
        return this.carsEndpoint.disconnectCar(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), str, this.country).subscribeOn(Schedulers.io()).toObservable();
    }

    /**
     * The account id is read once and reused in the request; a null or empty id throws
     * IllegalArgumentException synchronously, before any stream exists, so callers must catch it
     * rather than expect onError.
     */
    public final Observable<ResponseBody> addCar(AddCarRequest addCarRequest) {
        String accountId = this.prefs.getWiredAccountId();
        if (!TextUtils.isEmpty(accountId)) {
            return this.carsEndpoint.addCar(this.targetApi.getApikey(), this.prefs.getWiredToken(), accountId, addCarRequest).subscribeOn(Schedulers.io()).doOnComplete(() -> {
                onCarAdded();
            }).toObservable();
        }
        throw new IllegalArgumentException("accountId is empty");
    }

    private static void onCarAdded() throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * Same account-id check and failure as the other overload, but with a plate-based body; the
     * overload is picked at compile time from the argument type.
     */
    public final Observable<ResponseBody> addCar(AddCarRequestFromPlate addCarRequestFromPlate) {
        String accountId = this.prefs.getWiredAccountId();
        if (!TextUtils.isEmpty(accountId)) {
            return this.carsEndpoint.addCar(this.targetApi.getApikey(), this.prefs.getWiredToken(), accountId, addCarRequestFromPlate).subscribeOn(Schedulers.io()).doOnComplete(() -> {
                onCarAddedAlt();
            }).toObservable();
        }
        throw new IllegalArgumentException("accountId is empty");
    }

    private static void onCarAddedAlt() throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    /**
     * Returns the Single as is; the flag z is forwarded unchanged after country and lang.
     */
    public final Single<Characteristics> getCharacteristics(String str, boolean z) {
        return this.carsEndpoint.getCharacteristics(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), str, this.country, this.lang, z).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the Single as is and sends locale, not lang, after the country.
     */
    public final Single<ConnectivityResponse> getConnectivity(String str) {
        return this.carsEndpoint.getConnectivity(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), str, this.country, this.locale).subscribeOn(Schedulers.io());
    }

    /**
     * Sends lang after the country and converts the result to an Observable of the alert list.
     */
    public final Observable<List<Ots>> getAlertOts(String str) {
        return this.carsEndpoint.getAlertOts(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), str, this.country, this.lang).subscribeOn(Schedulers.io()).toObservable();
    }

    /**
     * Completes without a value when the endpoint accepts the request; the argument goes after the
     * account id and before the country.
     */
    public final Completable sendOtp(String str) {
        return this.carsEndpoint.postSendOtp(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), str, this.country, this.locale).subscribeOn(Schedulers.io());
    }

    /**
     * The second argument becomes the PostValidOtpRequest body; the first goes after the account
     * id as in the other car-scoped calls.
     */
    public final Completable validateOtp(String str, String str2) {
        return this.carsEndpoint.postValidOtp(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), str, this.country, new PostValidOtpRequest(str2)).subscribeOn(Schedulers.io());
    }

    /**
     * Wraps the second argument in a PostValidatePairingZe body and keeps the Retrofit Response so
     * its status can be checked.
     */
    public final Single<Response<Void>> validatePairingZe(String str, String str2) {
        return this.carsEndpoint.postValidatePairingZe(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getWiredAccountId(), str, this.country, new PostValidatePairingZe(str2)).subscribeOn(Schedulers.io());
    }
}
