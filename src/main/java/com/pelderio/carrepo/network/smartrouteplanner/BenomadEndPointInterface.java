/*
 * Posts requests to two route-planning endpoints: one returns a static journey and the other a
 * reachable area. Each call sends its request object as the body, and neither adds any headers
 * beyond accept. Each emits the parsed response once or fails with an error.
 */
package com.pelderio.carrepo.network.smartrouteplanner;

import com.pelderio.carrepo.models.reachablearea.ReachableAreaRequest;
import com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse;
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse;
import com.pelderio.carrepo.models.smartrouteplanner.benomad.JourneyRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import io.reactivex.Single;

@SuppressWarnings("Annotator")
public interface BenomadEndPointInterface {

    @POST("/myrenaultservices/journey/v1.0/static")
    @Headers({"accept: application/json"})
    Single<BenomadResponse> getJourney(@Body JourneyRequest request);

    @POST("/myrenaultservices/journey/v1.0/reachablearea")
    @Headers({"accept: application/json"})
    Single<ReachableAreaResponse> getReachableArea(@Body ReachableAreaRequest request);
}
