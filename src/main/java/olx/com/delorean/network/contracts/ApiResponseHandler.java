package olx.com.delorean.network.contracts;

import olx.com.delorean.network.responses.ErrorResponse;

/**
 * Told about every answer of the legacy calls: the parsed body, or the error it was turned into.
 */
public interface ApiResponseHandler<T> {

    void success(T data);

    void failure(ErrorResponse errorResponse);
}
