/*
 * Retrofit contract for listing threads and posting thread tags. Retrofit leaves out a query
 * parameter whose value is null, so a null lastUpdated or pageToken omits it from the request.
 */
package com.zenvovik.xmppchat.network.contracts;

import com.zenvovik.xmppchat.network.request.ThreadTagRequest;
import com.zenvovik.xmppchat.network.responses.ThreadTagResponse;
import com.zenvovik.xmppchat.network.responses.ThreadsResponse;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ThreadsApi {

    @GET("chat/v1/threads")
    Flowable<ThreadsResponse> getThreads(@Query("last_updated") Long lastUpdated, @Query("page") String pageToken);

    @POST("chat/v1/threads/tags")
    Flowable<ThreadTagResponse> postThreadTags(@Body ThreadTagRequest request);
}
