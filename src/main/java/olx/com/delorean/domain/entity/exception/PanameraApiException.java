/*
 * An IOException for API error responses that carries the HTTP status, a detail text, a key and,
 * optionally, the raw response body. Every constructor, and setRawBody, rebuilds one cached
 * message string. getMessage, getLocalizedMessage and toString all return that string, so callers
 * see the same text whichever one they use. For example, status 404 with detail "Not found" and no
 * body gives "Status code: 404 - Details: Not found".
 */
package olx.com.delorean.domain.entity.exception;

import java.io.IOException;

import olx.com.delorean.domain.utils.TextUtils;

public class PanameraApiException extends IOException {

    protected int status;
    protected String detail;
    protected String key;
    protected String rawBody;
    private String message = "";

    public PanameraApiException() {
        super();
        // Replaces the stack trace filled in by the superclass with one captured here, inside the
        // constructor.
        setStackTrace(new Throwable().getStackTrace());
        // The no-argument form leaves status at 0, so its message is "Status code: 0".
        setupMessage();
    }

    public PanameraApiException(int status, String detail, String key) {
        super(detail);
        this.status = status;
        this.detail = detail;
        this.key = key;
        setStackTrace(new Throwable().getStackTrace());
        setupMessage();
    }

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public String getKey() {
        return key;
    }

    public String getRawBody() {
        return rawBody;
    }

    public void setRawBody(String rawBody) {
        this.rawBody = rawBody;
        // The message is rebuilt so that the raw body set after construction appears in
        // getMessage.
        setupMessage();
    }

    private void setupMessage() {
        StringBuilder builder = new StringBuilder();
        builder.append("Status code: ");
        builder.append(status);
        // Detail and raw body are each appended only when TextUtils.isEmpty reports them as
        // non-empty.
        if (!TextUtils.isEmpty(detail)) {
            builder.append(" - Details: ");
            builder.append(detail);
        }
        if (!TextUtils.isEmpty(rawBody)) {
            builder.append(" - Raw body: ");
            builder.append(rawBody);
        }
        message = builder.toString();
    }

    public PanameraApiException(int status, String detail) {
        this(status, detail, null);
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
