/*
 * Represents a failed API call as a Throwable carrying a message, an ErrorType and, when a
 * response body is supplied, the parsed body with its form errors and location flag. The
 * three-argument constructor parses the body with the legacy Gson, and the body's first error
 * replaces the message passed in. getStatusCode maps the ErrorType back to an HTTP status, or to a
 * local code for failures that never produced one.
 */
package olx.com.delorean.network.responses;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.entity.ResponseEntity;
import olx.com.delorean.util.GsonFactory;

@SuppressWarnings("serial")
public class BaseErrorResponse extends Throwable {

    /**
     * Stays true unless a parsed body says otherwise.
     */
    private boolean isAllowedLocation = true;
    private Object responseBody;

    private String message;
    /**
     * Starts as an empty map, so getErrors returns a map unless a parsed body replaces it.
     */
    private Map errors = new HashMap();
    private ErrorType errorType;

    /**
     * Skips parsing entirely, so errors stays empty and isAllowedLocation stays true.
     */
    public BaseErrorResponse(String message, ErrorType errorType) {
        this.message = message;
        this.errorType = errorType;
    }

    public BaseErrorResponse(String message, ErrorType errorType, String responseMessage) {
        setValues(message, errorType, responseMessage);
    }

    private void setValues(String message, ErrorType errorType, String responseMessage) {
        if (responseMessage != null) {
            Gson gson = GsonFactory.getLegacyGson();
            ResponseEntity responseEntity;
            responseEntity = gson.fromJson(responseMessage, ResponseEntity.class);
            responseBody = responseEntity;
            // Fails when Gson yields null. The caller's message is then kept, and errors and the
            // location flag keep their defaults.
            if (responseEntity instanceof ResponseEntity) {
                ResponseEntity entity = responseEntity;
                // The body's first error overrides the message given to the constructor.
                this.message = entity.getFirstError();
                this.isAllowedLocation = entity.isAllowedLocation();
                // Keeps the empty default map when the body has no form errors.
                if (entity.getFormErrors() != null) {
                    this.errors = entity.getFormErrors();
                }
            }
            else {
                this.message = message;
            }
        }
        else {
            this.message = message;
        }
        this.errorType = errorType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, String> getErrors() {
        return errors;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "message='" + message + '\'' +
                ", errorType=" + errorType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BaseErrorResponse that = (BaseErrorResponse) o;

        // Equality and hashCode use only message and errorType. The errors, responseBody and
        // isAllowedLocation fields are ignored.
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        return errorType == that.errorType;
    }

    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (errorType != null ? errorType.hashCode() : 0);
        return result;
    }

    /**
     * True only for 400, 401, 500 and 503. Any other code, 404 included, returns false.
     */
    public static boolean isHttpError(int httpCode) {
        switch (httpCode) {
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
            case HttpURLConnection.HTTP_UNAVAILABLE:
                return true;
            default:
                return false;
        }
    }

    public int getStatusCode() {
        // Requires a non-null errorType, since switching on a null enum throws
        // NullPointerException.
        switch (errorType) {
            case BAD_REQUEST:
                return HttpURLConnection.HTTP_BAD_REQUEST;
            case UNAUTHORIZED:
                return HttpURLConnection.HTTP_UNAUTHORIZED;
            case NOT_FOUND:
                return HttpURLConnection.HTTP_NOT_FOUND;
            case SERVER_ERROR:
                return HttpURLConnection.HTTP_INTERNAL_ERROR;
            case SERVICE_UNAVAILABLE:
                return HttpURLConnection.HTTP_UNAVAILABLE;
            case CONNECTION_ERROR:
                // 600 and 601 are local codes outside the HTTP range, used for failures with no
                // server status. UNKNOWN_ERROR gives -1.
                return 600;
            case PARSE_ERROR:
                return 601;
            case UNKNOWN_ERROR:
                return -1;
            default:
                return -1;
        }
    }

    public enum ErrorType {
        BAD_REQUEST, UNAUTHORIZED, NOT_FOUND, SERVER_ERROR, SERVICE_UNAVAILABLE, CONNECTION_ERROR,
        PARSE_ERROR, UNKNOWN_ERROR
    }

    public class ErrorMessage {
        public static final String UNKNOWN_ERROR = "Unknown Error";
        public static final String CONNECTION_ERROR = "Connection Error";
    }

}
