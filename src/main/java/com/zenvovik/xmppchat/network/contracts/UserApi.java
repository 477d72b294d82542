/*
 * Retrofit contract that reads the user's chat preferences and writes them back with PUT; the same
 * UserPreferences type is the response and the request body.
 */
package com.zenvovik.xmppchat.network.contracts;

import com.zenvovik.xmppchat.network.responses.BaseResponse;
import com.zenvovik.xmppchat.network.responses.UserPreferences;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface UserApi {

    @GET("chat/v1/users/preferences")
    Flowable<UserPreferences> getUserPreferences();

    @PUT("chat/v1/users/preferences")
    Flowable<BaseResponse> setUserPreferences(@Body UserPreferences preferences);
}
