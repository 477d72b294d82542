/*
 * Retrofit interface fetching startup data with one GET, emitted as a StartupResponse.
 */
package com.zenvovik.xmppchat.network.services;

import com.zenvovik.xmppchat.network.responses.StartupResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface StartupService {

    @GET("chat/v1/startup")
    Observable<StartupResponse> getStartup();
}
