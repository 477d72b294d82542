/*
 * Checked throwable carrying an HTTP status and an API error code beside the message; both are set
 * once in the constructor and only read afterwards.
 */
package com.syletia.api;

public class ApiException2 extends Throwable {

    private int httpCode;
    private int errorCode;


    public ApiException2(int httpCode, int errorCode, String message) {
        super(message);
        this.httpCode = httpCode;
        this.errorCode = errorCode;
        this.errorCode = errorCode;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
