package com.pelderio.maintenancerepo.network;

import com.pelderio.maintenancerepo.models.db.StaticMaintenance;
import com.pelderio.maintenancerepo.models.dto.DynamicMaintenanceResponse;
import com.pelderio.maintenancerepo.models.dto.ServiceHistoryResponse;
import com.pelderio.maintenancerepo.models.dto.contactdto.ContractDto;

import java.util.List;

import unnamed.hgr;
import unnamed.jii;
import unnamed.jik;
import unnamed.jil;
import unnamed.jin;
import unnamed.jiv;
import unnamed.jiw;

/**
 * Every call carries the same two headers, an API key and an identity token, plus accountId and
 * vin as path segments; callers must supply all four or the request goes out with literal or
 * missing values.
 */
public interface MaintenanceEndPointInterface {
    /**
     * The trailing "?" leaves the query string to the query parameters below; mileage,
     * annualMileage and flagSave are boxed, so a null is passed through as null rather than as
     * zero or false.
     */
    @jii("/commerce/v1/accounts/{accountId}/vehicles/{vin}/dynamic-maintenance-plan?")
    hgr<DynamicMaintenanceResponse> getDynamicMaintenance(
            @jil(value = "apiKey") String apiKey,
            @jil(value = "x-gigya-id_token") String uidToken,
            @jiv("accountId") String accountId,
            @jiv("vin") String vin,
            @jiw("country") String country,
            @jiw("lang") String lang,
            @jiw("brand") String brand,
            @jiw("mileage") Long mileage,
            @jiw("annualMileage") Long annualMileage,
            @jiw("mileageDate") String mileageDate,
            @jiw("flagSave") Boolean flagSave);

    /**
     * The path is given through bB with an explicit GET method, unlike the other requests; the
     * header asks for a JSON response.
     */
    @jik(bB = "/commerce/v1/accounts/{accountId}/vehicles/{vin}/service-history", method = "GET")
    @jin("accept: application/json")
    hgr<ServiceHistoryResponse> getServiceHistory(@jil(value = "apiKey") String apiKey,
                                                  @jil(value = "x-gigya-id_token") String uidToken,
                                                  @jiv("accountId") String accountId,
                                                  @jiv("vin") String vin,
                                                  @jiw("country") String country,
                                                  @jiw("lang") String lang,
                                                  @jiw("brand") String brand);

    /**
     * The query flag is fixed in the path, so every request asks for the static plan; mileageUnit
     * takes the place of brand here.
     */
    @jii("/commerce/v1/accounts/{accountId}/vehicles/{vin}/details?staticMaintenancePlan=true")
    @jin("accept: application/json")
    hgr<StaticMaintenance> getStaticMaintenance(@jil(value = "apiKey") String apiKey,
                                                @jil(value = "x-gigya-id_token") String uidToken,
                                                @jiv("accountId") String accountId,
                                                @jiv("vin") String vin,
                                                @jiw("country") String country,
                                                @jiw("lang") String lang,
                                                @jiw("mileageUnit") String mileageUnit);

    /**
     * All three contract flags are fixed to true in the path, and the response is read as a bare
     * list of contracts.
     */
    @jik(bB = "/commerce/v1/accounts/{accountId}/vehicles/{vin}/contracts?connectedServicesContracts=true&warranty=true&warrantyMaintenanceContracts=true", method = "GET")
    @jin("accept: application/json")
    hgr<List<ContractDto>> getContracts(@jil(value = "apiKey") String apiKey,
                                        @jil(value = "x-gigya-id_token") String uidToken,
                                        @jiv("accountId") String accountId,
                                        @jiv("vin") String vin,
                                        @jiw("country") String country,
                                        @jiw("lang") String lang,
                                        @jiw("brand") String brand);
}
