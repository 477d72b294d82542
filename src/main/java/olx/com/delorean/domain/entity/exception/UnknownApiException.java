/*
 * An IOException for an API response that could not be read as a known error. It keeps the raw
 * body and status and builds its message once, in the constructor. getMessage, getLocalizedMessage
 * and toString all return that message, for example "Status code: 500 - Raw body: <body>".
 */
package olx.com.delorean.domain.entity.exception;

import java.io.IOException;

import olx.com.delorean.domain.utils.TextUtils;

public class UnknownApiException extends IOException {

    protected String rawBody;
    protected int status;
    private String message = "";

    public UnknownApiException(String rawBody, int status) {
        super();
        this.rawBody = rawBody;
        this.status = status;
        setStackTrace(new Throwable().getStackTrace());
        setupMessage();
    }

    private void setupMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append("Status code: ");
        builder.append(status);
        // The raw-body part is added only when TextUtils.isEmpty reports the body as non-empty, so
        // an empty body gives just "Status code: N".
        if (!TextUtils.isEmpty(rawBody)) {
            builder.append(" - Raw body: ");
            builder.append(rawBody);
        }
        message = builder.toString();
    }

    public String getRawBody() {
        return rawBody;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getLocalizedMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
