/*
 * Routes Retrofit results to a ResultCallback: a successful response with a body goes to
 * onSuccess, any other response goes to onUnsuccessfulResponse, and failures go to onError. A call
 * runs either synchronously through execute, or asynchronously when this object is passed to
 * Retrofit as the Callback.
 */
package olx.com.delorean.services;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRetrofitCallback<Q, R> implements Callback<R> {

    /**
     * Runs on the caller's thread. Any exception, including one thrown by the callback's own
     * handlers, ends in onError.
     */
    private void executeCall(Call<R> call) {
        try {
            Response<R> response = call.execute();
            handleResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            getCallback().onError();
        }
    }

    private void handleResponse(Response<R> response) {
        // A 2xx response with a null body, such as a 204, is treated as unsuccessful.
        if (response.isSuccessful() && response.body() != null) {
            getCallback().onSuccess(response.body());
        } else {
            getCallback().onUnsuccessfulResponse(response);
        }
    }

    public void execute(Q params) {
        executeCall(createCall(params));
    }

    @Override
    public void onResponse(Call<R> call, Response<R> response) {
        handleResponse(response);
    }

    @Override
    public void onFailure(Call<R> call, Throwable t) {
        getCallback().onError();
    }

    protected abstract ResultCallback<R> getCallback();

    protected abstract Call<R> createCall(Q request);

}
