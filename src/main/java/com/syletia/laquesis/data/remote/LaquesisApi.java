/*
 * Describes the one remote call as a Retrofit GET to the relative path "assign". Its five
 * arguments become the query parameters sl, cc, br, v and ch, and the Call's body is decoded into
 * AbTestDataEntity.
 */
package com.syletia.laquesis.data.remote;

import com.syletia.laquesis.data.remote.entities.AbTestDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LaquesisApi {

    @GET("assign")
    Call<AbTestDataEntity> fetchNewTestDefinitions(@Query("sl") String sl,
                                                   @Query("cc") String cc,
                                                   @Query("br") String br,
                                                   @Query("v") String v,
                                                   @Query("ch") String ch);

}
