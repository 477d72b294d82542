/*
 * Lets every answer through unchanged and, for JSON answers only, peeks at the body to read the
 * update flag before returning.
 */
package olx.com.delorean.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

import olx.com.delorean.domain.entity.ResponseEntity;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;

/**
 * Reads the update flag that JSON answers may carry in their extra data and posts a ForceUpdate
 * event with it; the answer itself passes on untouched.
 */
public class PanameraForceUpdateInterceptor implements Interceptor {

    /**
     * At most 1 MiB is peeked, so a longer body is cut off before parsing.
     */
    private static final long MAX_PEEK_BYTES = 1024 * 1024;
    private static final String JSON = "json";

    private final Gson gson;
    private final EventBus eventBus;

    public PanameraForceUpdateInterceptor(Gson gson, EventBus eventBus) {
        this.gson = gson;
        this.eventBus = eventBus;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        MediaType contentType = response.body() == null ? null : response.body().contentType();
        // Only bodies whose content type contains "json" are read, for example application/json;
        // charset=utf-8.
        if (contentType == null || !contentType.toString().contains(JSON)) {
            return response;
        }
        // peekBody copies up to the limit without consuming the body, so later readers still get
        // the whole answer.
        String forceUpdate = readForceUpdate(response.peekBody(MAX_PEEK_BYTES).string());
        if (!TextUtils.isEmpty(forceUpdate)) {
            eventBus.postEvent(new ForceUpdate(forceUpdate));
        }
        return response;
    }

    private String readForceUpdate(String body) {
        try {
            ResponseEntity entity = gson.fromJson(body, ResponseEntity.class);
            return entity == null ? null : entity.getForceUpdate();
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
