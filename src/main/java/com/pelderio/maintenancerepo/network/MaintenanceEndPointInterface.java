/*
 * Declares four Retrofit GET calls against per-account, per-vehicle commerce endpoints, each
 * returning an RxJava Single that emits one parsed response or an error. Every call sends the same
 * two dynamic headers, an API key and an identity token. Each call fills accountId and vin into
 * the path and sends country and lang as query parameters. No request runs until a Retrofit
 * instance builds an implementation and a caller subscribes to the returned Single.
 */
package com.pelderio.maintenancerepo.network;

import com.pelderio.maintenancerepo.models.db.StaticMaintenance;
import com.pelderio.maintenancerepo.models.dto.DynamicMaintenanceResponse;
import com.pelderio.maintenancerepo.models.dto.ServiceHistoryResponse;
import com.pelderio.maintenancerepo.models.dto.contactdto.ContractDto;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MaintenanceEndPointInterface {
    @GET("/commerce/v1/accounts/{accountId}/vehicles/{vin}/dynamic-maintenance-plan?")
    Single<DynamicMaintenanceResponse> getDynamicMaintenance(
            @Header(value = "apiKey") String apiKey,
            @Header(value = "x-gigya-id_token") String uidToken,
            @Path("accountId") String accountId,
            @Path("vin") String vin,
            @Query("country") String country,
            @Query("lang") String lang,
            @Query("brand") String brand,
            @Query("mileage") Long mileage,
            @Query("annualMileage") Long annualMileage,
            @Query("mileageDate") String mileageDate,
            @Query("flagSave") Boolean flagSave);

    @HTTP(path = "/commerce/v1/accounts/{accountId}/vehicles/{vin}/service-history", method = "GET")
    @Headers("accept: application/json")
    Single<ServiceHistoryResponse> getServiceHistory(@Header(value = "apiKey") String apiKey,
                                                  @Header(value = "x-gigya-id_token") String uidToken,
                                                  @Path("accountId") String accountId,
                                                  @Path("vin") String vin,
                                                  @Query("country") String country,
                                                  @Query("lang") String lang,
                                                  @Query("brand") String brand);

    /**
     * The staticMaintenancePlan flag is fixed inside the path's query string, and Retrofit adds
     * country, lang and mileageUnit after it. The body is parsed straight into the db model
     * StaticMaintenance rather than a dto class.
     */
    @GET("/commerce/v1/accounts/{accountId}/vehicles/{vin}/details?staticMaintenancePlan=true")
    @Headers("accept: application/json")
    Single<StaticMaintenance> getStaticMaintenance(@Header(value = "apiKey") String apiKey,
                                                @Header(value = "x-gigya-id_token") String uidToken,
                                                @Path("accountId") String accountId,
                                                @Path("vin") String vin,
                                                @Query("country") String country,
                                                @Query("lang") String lang,
                                                @Query("mileageUnit") String mileageUnit);

    /**
     * Three flags fixed in the URL request connected-services, warranty and warranty-maintenance
     * contracts. The body is read as a JSON array into a list of ContractDto.
     */
    @HTTP(path = "/commerce/v1/accounts/{accountId}/vehicles/{vin}/contracts?connectedServicesContracts=true&warranty=true&warrantyMaintenanceContracts=true", method = "GET")
    @Headers("accept: application/json")
    Single<List<ContractDto>> getContracts(@Header(value = "apiKey") String apiKey,
                                        @Header(value = "x-gigya-id_token") String uidToken,
                                        @Path("accountId") String accountId,
                                        @Path("vin") String vin,
                                        @Query("country") String country,
                                        @Query("lang") String lang,
                                        @Query("brand") String brand);
}
