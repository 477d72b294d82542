/*
 * Supplies a request identifier string each time it is asked.
 */
package com.syletia.api;

public interface RequestIdProvider {
    String getRequestId();
}
