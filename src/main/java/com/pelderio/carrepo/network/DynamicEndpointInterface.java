/*
 * Fetches a raw response body from any absolute URL, which each call supplies through @Url.
 */
package com.pelderio.carrepo.network;

import retrofit2.http.GET;
import io.reactivex.Maybe;
import okhttp3.ResponseBody;
import retrofit2.http.Url;

@SuppressWarnings({"unused", "Annotator"})
public interface DynamicEndpointInterface {

    @GET
    Maybe<ResponseBody> getRemoteFile(@Url String imageUrl);
}
