/*
 * Wraps the maintenance endpoint's four fetches, each passing the API key, the stored token and
 * account id, the vin, country and language, and a distance unit. The endpoint, preferences,
 * settings, language, country and target API are fields filled after construction; a fetch made
 * before then throws NullPointerException while the call's arguments are built. Every Single
 * subscribes on the IO scheduler, so the request runs there and its result arrives there unless
 * the caller adds observeOn.
 */
package unnamed;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.maintenancerepo.models.db.StaticMaintenance;
import com.pelderio.maintenancerepo.models.dto.DynamicMaintenanceResponse;
import com.pelderio.maintenancerepo.models.dto.ServiceHistoryResponse;
import com.pelderio.maintenancerepo.models.dto.contactdto.ContractDto;
import com.pelderio.maintenancerepo.network.MaintenanceEndPointInterface;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Maintenance repository: remote access to the maintenance endpoint.
 */
public final class MaintenanceRepository2 {

    /**
     * Unit codes sent to the endpoint, chosen from the remote setting when fetching static
     * maintenance.
     */
    private static final String ML = "ML";
    private static final String KM = "KM";

    /**
     * These fields are assigned by MaintenanceRepositoryProvider after construction; each must be
     * set before any fetch is called.
     */
    MaintenanceEndPointInterface endpoint;

    /**
     * Source of the token and account id, read again for each fetch.
     */
    public PreferencesManager prefs;

    /**
     * Only the use_metric_system boolean is read here, and only by the static fetch.
     */
    public RemoteConfig settings;

    /**
     * Language and country are only read here and are sent as stored.
     */
    String lang;

    String country;

    TargetApi targetApi;


    public Single<StaticMaintenance> getStaticMaintenance(String vin) {
        // A false or missing "use_metric_system" setting falls back to ML.
        String unit = settings.getBoolean("use_metric_system") ? KM : ML;

        // Every call sends the API key, the token, the account id, vin, country and language read at call time,
        // so token changes take effect on the next request.
        return endpoint.getStaticMaintenance(
                        this.targetApi.getApikey(),
                        this.prefs.getWiredToken(),
                        this.prefs.getWiredAccountId(),
                        vin,
                        this.country,
                        this.lang,
                        unit)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the static fetch, the unit here is supplied by the caller; startDate, endDate, filter
     * and wired are passed through unchanged.
     */
    public Single<DynamicMaintenanceResponse> fetchDynamicMaintenance(
            String vin,
            String unit,
            Long startDate,
            Long endDate,
            String filter,
            Boolean wired) {

        // The token is read when this method is called, not on subscription, so a Single that is
        // kept and resubscribed, for example on retry, sends the same token again.
        return this.endpoint.getDynamicMaintenance(
                        this.targetApi.getApikey(),
                        this.prefs.getWiredToken(),
                        this.prefs.getWiredAccountId(),
                        vin,
                        this.country,
                        this.lang,
                        unit,
                        startDate,
                        endDate,
                        filter,
                        wired)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same arguments as the static fetch, with the caller's unit instead of the setting.
     */
    public Single<ServiceHistoryResponse> fetchServiceHistory(String vin, String unit) {

        return this.endpoint.getServiceHistory(
                        this.targetApi.getApikey(),
                        this.prefs.getWiredToken(),
                        this.prefs.getWiredAccountId(),
                        vin,
                        this.country,
                        this.lang,
                        unit)
                .subscribeOn(Schedulers.io());
    }

    public Single<List<ContractDto>> fetchContracts(String vin, String unit) {

        // Sends the same seven arguments as the service history fetch, differing only in endpoint
        // and result type.
        return this.endpoint.getContracts(
                        this.targetApi.getApikey(),
                        this.prefs.getWiredToken(),
                        this.prefs.getWiredAccountId(),
                        vin,
                        this.country,
                        this.lang,
                        unit)
                .subscribeOn(Schedulers.io());
    }

}
