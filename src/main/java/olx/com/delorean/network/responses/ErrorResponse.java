/*
 * Turns a Retrofit response, a throwable, or both into a single ErrorResponse. The throwable
 * checks run first: JSON parse failures become PARSE_ERROR and I/O failures become
 * CONNECTION_ERROR, each with the throwable's message and no body. Otherwise, a JSON error
 * response with a known status gets the matching type plus its body for parsing. Everything else
 * becomes UNKNOWN_ERROR.
 */
package olx.com.delorean.network.responses;

import com.google.gson.stream.MalformedJsonException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Response;

public class ErrorResponse extends BaseErrorResponse {

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String JSON = "json";

    public ErrorResponse(String message, ErrorType errorType, String responseMessage) {
        super(message, errorType, responseMessage);
    }

    public ErrorResponse(String message, ErrorType errorType) {
        super(message, errorType);
    }

    public static ErrorResponse translateRetrofitError(Response retrofitResponse, Throwable throwable) {
        String errorBody = null;
        String messageError = null;

        if (throwable != null) {
            messageError = throwable.getMessage();
            // Must come before the IOException check, because MalformedJsonException is itself an
            // IOException and would otherwise be classed as a connection error.
            if (throwable instanceof MalformedJsonException || throwable instanceof JsonSyntaxException) {
                errorBody = throwable.getMessage();
                return new ErrorResponse(errorBody, ErrorType.PARSE_ERROR, null);
            }

            if (throwable instanceof IOException) {
                errorBody = throwable.getMessage();
                return new ErrorResponse(errorBody, ErrorType.CONNECTION_ERROR, null);
            }
        }

        if (retrofitResponse != null) {
            String responseBody = null;
            try {
                // The error body can be read only once. If the read fails, responseBody stays null
                // and no body is parsed.
                responseBody = retrofitResponse.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String contentType = retrofitResponse.headers().get(CONTENT_TYPE);
            // Content-Type is matched by substring, so "application/json; charset=utf-8" passes.
            if(contentType != null && contentType.contains(JSON)){
                switch (retrofitResponse.code()) {
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        return new ErrorResponse(retrofitResponse.message(), ErrorType.BAD_REQUEST, responseBody);
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        return new ErrorResponse(retrofitResponse.message(), ErrorType.UNAUTHORIZED, responseBody);
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        return new ErrorResponse(retrofitResponse.message(), ErrorType.NOT_FOUND, responseBody);
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorResponse(retrofitResponse.message(), ErrorType.SERVER_ERROR, responseBody);
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        return new ErrorResponse(retrofitResponse.message(), ErrorType.SERVICE_UNAVAILABLE, responseBody);
                }
                // Only JSON error bodies are passed on for parsing
                errorBody = responseBody;
            }

            // Overwrites any message taken from a throwable of another kind. For example, a JSON
            // 403 ends as UNKNOWN_ERROR with its body, and the body's first error then becomes the
            // message.
            messageError = retrofitResponse.message();
        }

        if (messageError == null) {
            // Reached when neither input supplied a message, for instance when both are null.
            messageError = ErrorMessage.UNKNOWN_ERROR;
        }

        return new ErrorResponse(messageError, ErrorType.UNKNOWN_ERROR, errorBody);
    }
}
