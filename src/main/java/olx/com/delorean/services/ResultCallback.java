/*
 * Receives one of three outcomes of a Retrofit call: an error, a successful result, or an
 * unsuccessful response.
 */
package olx.com.delorean.services;

import retrofit2.Response;

public interface ResultCallback<R> {
    void onError();

    void onSuccess(R result);

    void onUnsuccessfulResponse(Response<R> result);
}
