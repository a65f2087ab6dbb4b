package unnamed;

import io.reactivex.Completable;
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
 * the call is built, not when it is subscribed. Results are moved onto the scheduler from hmn.c().
 */
public final class CarsRepository {
    public CarsEndpointInterface carsEndpoint;
    public TargetApi targetApi;
    public String country;
    public String lang;
    public String locale;
    public PreferencesManager prefs;

    public final hgk<List<Car>> loadGarage() {
        // Each response is unwrapped to its vehicle links before it is emitted.
        return carsEndpoint.getGarage(targetApi.getApikey(), prefs.getWiredToken(), prefs.getAccountId(), country).c(GResponse::getVehicleLinks).b(hmn.c()).a((Consumer<List>) list -> {
            onGarageLoaded(list);
        });
    }

    private static void onGarageLoaded(List list) throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    public final hgk<List<Car>> loadGarageByVin(String str) {
        // A null or empty vin falls back to loading the whole garage.
        return TextUtils.isEmpty(str) ? loadGarage() : this.carsEndpoint.getGarageByVin(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), this.country, str).c(GResponse::getVehicleLinks).b(hmn.c()).a((Consumer<List>) list -> {
            onGarageByVinLoaded(list);
        });
    }

    private static void onGarageByVinLoaded(List list) throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    public final hgk<iyv> patchGarage(List<KeyValue<Object>> list) {
        return this.carsEndpoint.patchGarage(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), this.country, list).b(hmn.c()).a((Consumer<iyv>) response -> {
            onGaragePatched(response);
        });
    }

    private static void onGaragePatched(iyv response) throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    public final hgk<iyv> deleteCar(String str, DeleteReason ref) {
        // ref must not be null, because its code and label are read directly.
        return this.carsEndpoint.deleteCar(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), str, this.country, ref.code, ref.label).b(hmn.c()).a((Consumer<iyv>) response -> {
            onCarDeleted(response);
        });
    }

    private static void onCarDeleted(iyv response) throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    public final hgk<jhm<Void>> disconnectCar(String str) {
        return this.carsEndpoint.disconnectCar(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), str, this.country).b(hmn.c());
    }

    public final hgk<iyv> addCar(AddCarRequest addCarRequest) {
        String accountId = this.prefs.getAccountId();
        // The account id is checked before any request is built. An empty or null id throws at
        // once instead of returning a failing stream.
        if (!TextUtils.isEmpty(accountId)) {
            return this.carsEndpoint.addCar(this.targetApi.getApikey(), this.prefs.getWiredToken(), accountId, addCarRequest).b(hmn.c()).a(() -> {
                onCarAdded();
            });
        }
        throw new IllegalArgumentException("accountId is empty");
    }

    private static void onCarAdded() throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    public final hgk<iyv> addCar(AddCarRequestFromPlate addCarRequestFromPlate) {
        String accountId = this.prefs.getAccountId();
        // The same account-id check applies here for the plate-based request.
        if (!TextUtils.isEmpty(accountId)) {
            return this.carsEndpoint.addCar(this.targetApi.getApikey(), this.prefs.getWiredToken(), accountId, addCarRequestFromPlate).b(hmn.c()).a(() -> {
                onCarAddedAlt();
            });
        }
        throw new IllegalArgumentException("accountId is empty");
    }

    private static void onCarAddedAlt() throws Exception {
        // reads the current thread name without using it
        (new Object[1])[0] = Thread.currentThread().getName();
    }

    public final Single<Characteristics> getCharacteristics(String str, boolean z) {
        return this.carsEndpoint.getCharacteristics(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), str, this.country, this.lang, z).b(hmn.c());
    }

    public final Single<ConnectivityResponse> getConnectivity(String str) {
        return this.carsEndpoint.getConnectivity(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), str, this.country, this.locale).b(hmn.c());
    }

    public final hgk<List<Ots>> getAlertOts(String str) {
        return this.carsEndpoint.getAlertOts(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), str, this.country, this.lang).b(hmn.c());
    }

    public final Completable sendOtp(String str) {
        return this.carsEndpoint.postSendOtp(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), str, this.country, this.locale).b(hmn.c());
    }

    public final Completable validateOtp(String str, String str2) {
        // The second argument is wrapped in the request body. The first goes in the path or query.
        return this.carsEndpoint.postValidOtp(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), str, this.country, new PostValidOtpRequest(str2)).b(hmn.c());
    }

    public final Single<jhm<Void>> validatePairingZe(String str, String str2) {
        return this.carsEndpoint.postValidatePairingZe(this.targetApi.getApikey(), this.prefs.getWiredToken(), this.prefs.getAccountId(), str, this.country, new PostValidatePairingZe(str2)).b(hmn.c());
    }
}
