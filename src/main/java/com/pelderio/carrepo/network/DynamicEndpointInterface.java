package com.pelderio.carrepo.network;

import unnamed.GET;
import unnamed.Maybe;
import unnamed.ResponseBody;
import unnamed.Url;

/**
 * For URLs known only at run time. The whole URL comes from the caller and replaces the base URL.
 */
@SuppressWarnings({"unused", "Annotator"})
public interface DynamicEndpointInterface {

    // Returns the raw body so callers can read non-JSON content such as images.
    @GET
    Maybe<ResponseBody> getRemoteFile(@Url String imageUrl);
}
