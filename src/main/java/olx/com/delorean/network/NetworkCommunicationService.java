/*
 * Sends the legacy PATCH calls through a Retrofit client that is built lazily and wraps each call
 * so that every answer or failure is also reported to the listener set by setListener. The client
 * is created on first use from the configured base URL, the given or default OkHttp client and the
 * shared Gson. Calls are returned as ListenedCall, which behaves like the Retrofit call it wraps
 * except that execute and enqueue notify the listener first.
 */
package olx.com.delorean.network;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Timeout;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ResponseEntity;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.network.contracts.ApiResponseHandler;
import olx.com.delorean.network.contracts.CommunicationService;
import olx.com.delorean.network.requests.GenericPatchRequest;
import olx.com.delorean.network.responses.ErrorResponse;
import olx.com.delorean.network.responses.GenericPatchResponse;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.util.NetworkUtils2;
import olx.com.delorean.util.ServerConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Url;

/**
 * The legacy calls. Every answer is also handed to the listener, which is how an UNAUTHORIZED
 * answer logs the user out and a force-update flag reaches the app.
 */
public class NetworkCommunicationService implements CommunicationService {

    private final OkHttpClient okHttpClient;
    private final NetworkUtils2 networkUtils;
    private ApiResponseHandler<ResponseEntity> listener;
    private LegacyClient client;

    /**
     * A null client gets a default one, which sends the signed-in user's session to the API's host (the answers'
     * UNAUTHORIZED, which logs the user out, is about that session).
     */
    public NetworkCommunicationService(OkHttpClient okHttpClient, NetworkUtils2 networkUtils) {
        this.okHttpClient = okHttpClient != null ? okHttpClient
                : new OkHttpClient.Builder().addInterceptor(this::withSession).build();
        this.networkUtils = networkUtils;
    }

    /**
     * Adds a Bearer header only when there is a stored access token, the request has no
     * Authorization header yet, and its host equals the host of the base URL; requests to any
     * other host go out unchanged, and the token is read again for each request.
     */
    private okhttp3.Response withSession(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Token token = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().getApiToken();
        HttpUrl api = HttpUrl.parse(ServerConfig.getBaseUrl());
        if (token != null && token.getAccessToken() != null && request.header("Authorization") == null
                && api != null && api.host().equals(request.url().host())) {
            request = request.newBuilder().header("Authorization", "Bearer " + token.getAccessToken()).build();
        }
        return chain.proceed(request);
    }

    public void setListener(ApiResponseHandler<ResponseEntity> listener) {
        this.listener = listener;
    }

    @Override
    public Call<GenericPatchResponse> getGenericPatch(GenericPatchRequest request) {
        return new ListenedCall<>(getClient().patch(request.getUrl(), request.getParams()));
    }

    /**
     * Synchronized so that concurrent first calls build a single client; the base URL gets a
     * trailing slash because Retrofit requires base URLs to end in one.
     */
    private synchronized LegacyClient getClient() {
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(ServerConfig.getBaseUrl() + "/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
                    .build()
                    .create(LegacyClient.class);
        }
        return client;
    }

    private void notifyResponse(Response<? extends ResponseEntity> response) {
        if (listener == null) {
            return;
        }
        // A non-2xx answer counts as a failure, and so does a 2xx answer with no body; both are
        // translated from the response alone, without a throwable.
        if (response.isSuccessful() && response.body() != null) {
            listener.success(response.body());
        } else {
            listener.failure(ErrorResponse.translateRetrofitError(response, null));
        }
    }

    private void notifyFailure(Throwable throwable) {
        if (listener != null) {
            listener.failure(ErrorResponse.translateRetrofitError(null, throwable));
        }
    }

    interface LegacyClient {
        @PATCH Call<GenericPatchResponse> patch(@Url String url, @Body Map<String, Object> params);
    }

    private class ListenedCall<T extends ResponseEntity> implements Call<T> {

        private final Call<T> delegate;

        ListenedCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Response<T> execute() throws IOException {
            // When a network check is present and reports no network, the call is never made: the
            // listener gets the failure and the caller gets the same IOException.
            if (networkUtils != null && !networkUtils.isNetworkAvailable()) {
                IOException exception = new IOException("No network available");
                notifyFailure(exception);
                throw exception;
            }
            try {
                Response<T> response = delegate.execute();
                notifyResponse(response);
                return response;
            } catch (IOException e) {
                notifyFailure(e);
                throw e;
            }
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // The listener hears first, then the caller, who receives the wrapper rather
                    // than the inner call.
                    notifyResponse(response);
                    callback.onResponse(ListenedCall.this, response);
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    notifyFailure(t);
                    callback.onFailure(ListenedCall.this, t);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The clone is wrapped too, so a retried call still reports to the listener.
            return new ListenedCall<>(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
