/*
 * Sends a PATCH for one vehicle of an account, with a list of KeyValue operations as the body. The
 * updated Car parsed from the reply is emitted once, or the call fails with an error. Like the
 * vehicle calls, it sends the API key and id token headers and a country query.
 */
package com.pelderio.carrepo.network;

import com.pelderio.carrepo.models.cars.Car;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import unnamed.KeyValue;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Single;

@SuppressWarnings("Annotator")
public interface MileageEndPointInterface {

    @SuppressWarnings("Annotator")
    @Headers({"accept: application/json"})
    @PATCH("/commerce/v1/accounts/{accountId}/vehicles/{vin}?")
    Single<Car> patchMileage(@Header("apiKey") String aip,
                             @Header("x-gigya-id_token") String token,
                             @Path("accountId") String accountId,
                             @Path("vin") String vin,
                             @Query("country") String country,
                             @Body List<KeyValue<Object>> updatedMileage);
}
