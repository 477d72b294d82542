/*
 * Supplies the user agent string to whoever asks for it.
 */
package com.syletia.api;

public interface UserAgentProvider {
    String getUserAgent();
}
