/*
 * Retrofit contract for the message history endpoint; the caller chooses the version path segment,
 * and every map entry becomes one query parameter.
 */
package com.zenvovik.xmppchat.network.contracts;

import com.zenvovik.xmppchat.network.responses.HttpMessageResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MessageHistoryApi {

    @GET("chat/v{version}/messages")
    Observable<HttpMessageResponse> getMessageHistory(@Path("version") String version, @QueryMap Map<String, String> params);
}
