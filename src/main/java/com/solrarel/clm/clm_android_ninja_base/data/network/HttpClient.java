/*
 * Sends a blocking GET through HttpURLConnection and wraps the connection in an HttpResponse.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network;

import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Plain HttpURLConnection requests.
 */
public class HttpClient {

    private HttpClient() {
    }

    /**
     * GET with the given headers; a failed connection is thrown as an IllegalStateException.
     */
    public static HttpResponse iGET(String url, int timeout, Map<String, Object> headers) {
        HttpURLConnection connection = null;
        try {
            // A malformed url is also an IOException, so it ends up as the IllegalStateException
            // below as well.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (headers != null) {
                for (Map.Entry<String, Object> header : headers.entrySet()) {
                    // Each header value is sent as its String.valueOf text, so a null value is
                    // sent as the text null.
                    connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
                }
            }
            return new HttpResponse(connection);
        } catch (IOException e) {
            throw new IllegalStateException("GET " + url + " failed", e);
        } finally {
            if (connection != null) {
                // disconnect runs after the HttpResponse constructor returns, so anything the
                // response needs from the connection has to be read inside that constructor.
                connection.disconnect();
            }
        }
    }
}
