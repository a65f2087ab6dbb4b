/*
 * Each call returns an RxJava Single of the raw ResponseBody, so parsing is left to the
 * subscriber.
 */
package com.bradeza.configurator.central.network;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import io.reactivex.Single;
import okhttp3.ResponseBody;

/**
 * an interface for get requests to retrieve the configuration file from the server
 */

public interface RxConfigurationEndpointInterface {

    /**
     * A null If-Modified-Since value omits the header and fetches unconditionally. Path values are
     * percent-encoded, so a slash in filePath stays within one segment.
     */
    @GET("/configuration/android/{version}/{filePath}")
    @Headers({"accept: application/json","Cache-Control: no-cache"})
    Single<ResponseBody> getConfFile(@Header("If-Modified-Since") String lastModifiedTime, @Path("filePath") String confFilePath, @Path("version") String appVersion);

    /**
     * Unversioned configuration path; the header and encoding rules are the same.
     */
    @GET("/configuration/android/{filePath}")
    @Headers({"accept: application/json","Cache-Control: no-cache"})
    Single<ResponseBody> getConfFile(@Header("If-Modified-Since") String lastModifiedTime, @Path("filePath") String confFilePath);

    /**
     * Wording files come from a separate root path.
     */
    @GET("/wording/{filePath}")
    @Headers({"accept: application/json","Cache-Control: no-cache"})
    Single<ResponseBody> getWordingFile(@Header("If-Modified-Since") String lastModifiedTime, @Path("filePath") String wordingFilePath);
}
