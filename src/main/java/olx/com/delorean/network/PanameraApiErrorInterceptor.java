/*
 * Interceptor that passes answers with codes below 400 unchanged and turns every other answer into
 * an exception thrown from the call. The body is read in full and the response closed before
 * parsing, and only a JSON object holding an object under "error" counts as the API's format.
 */
package olx.com.delorean.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.exception.UnknownApiException;

/**
 * Turns an error answer of the API into the exception the callers catch around execute() and in
 * onError: the API's error body {"error": {"id", "detail", ...}} gives a PanameraApiException,
 * any other body an UnknownApiException carrying it raw.
 */
public class PanameraApiErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() < 400) {
            return response;
        }
        // Reading the body consumes it, so the text is kept for both exceptions; a missing body
        // becomes an empty string, which fails the format check and gives an UnknownApiException.
        String body = response.body() == null ? "" : response.body().string();
        response.close();
        JsonObject error = readError(body);
        if (error == null) {
            throw new UnknownApiException(body, response.code());
        }
        // Prefers "detail" and falls back to "message"; the detail and the id are each null when
        // the field is absent or JSON null.
        String detail = text(error, "detail") != null ? text(error, "detail") : text(error, "message");
        PanameraApiException exception = new PanameraApiException(response.code(), detail, text(error, "id"));
        exception.setRawBody(body);
        throw exception;
    }

    private JsonObject readError(String body) {
        try {
            JsonElement root = JsonParser.parseString(body);
            return root.isJsonObject() && root.getAsJsonObject().has("error")
                    && root.getAsJsonObject().get("error").isJsonObject()
                    ? root.getAsJsonObject().getAsJsonObject("error") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
