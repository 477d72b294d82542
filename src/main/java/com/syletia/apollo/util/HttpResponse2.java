/*
 * Holds a finished HttpURLConnection response in memory: status code, header map and decoded body
 * text. The constructor reads status, then headers, then the body; that order matters because
 * reading the body decides gzip decompression and charset from the stored headers. Header checks
 * in isGzipped, hasETag and getETag go through firstValues, which keeps each named header's first
 * value. The charset comes from Content-Type and is cached after the first lookup.
 */
package com.syletia.apollo.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public class HttpResponse2 {

    private Map<String, List<String>> headers;
    private int statusCode;
    private String charset;
    private String body;

    public HttpResponse2(HttpURLConnection urlConnection) throws IOException {
        super();
        this.setStatusCode(urlConnection.getResponseCode());
        this.setHeaders(headersOf(urlConnection));
        readBody(urlConnection);
    }

    /**
     * getHeaderFields includes the status line under a null key, which firstValues skips.
     */
    public static Map<String, List<String>> headersOf(HttpURLConnection urlConnection) {
        return urlConnection.getHeaderFields();
    }

    private void readBody(HttpURLConnection urlConnection) throws IOException {
        InputStream is;
        String charset = getCharset();
        // Status 400 and above reads the error stream, e.g. 404 / 100 = 4; 1xx to 3xx read the
        // normal input stream.
        if ((getStatusCode() / 100) > 3) {
            // An error status without an error stream gets an empty body, not null.
            if (urlConnection.getErrorStream() == null) {
                setBody("");
                return;
            }
            if (isGzipped())
                is = new GZIPInputStream(urlConnection.getErrorStream());
            else
                is = urlConnection.getErrorStream();

            // Charset.forName throws for an unknown or illegal name, so construction fails with
            // that exception.
            setBody(HttpClient2.StreamUtils.readText(new InputStreamReader(is, Charset.forName(charset.toUpperCase()))));
        } else {
            if (isGzipped())
                is = new GZIPInputStream(urlConnection.getInputStream());
            else
                is = urlConnection.getInputStream();
            setBody(HttpClient2.StreamUtils.readText(new InputStreamReader(is, Charset.forName(charset.toUpperCase()))));
        }
    }

    /**
     * Parses a Content-Type such as text/html; charset=utf-8 by splitting on ";" then "=",
     * trimming both sides, giving utf-8; when several charset pairs appear, the last wins. Only
     * the first Content-Type value is examined.
     */
    protected String getCharset() {
        String result = charset;
        if (result == null) {
            List<String> contentType = headers.get("Content-Type");
            if (contentType != null) {
                String ct = contentType.get(0);
                if (ct != null) {
                    String[] pairs = ct.split(";");
                    for (String pair : pairs) {
                        String[] keyValue = pair.split("=");
                        if ((keyValue.length > 1) && (keyValue[0].trim().equalsIgnoreCase("charset")))
                            result = keyValue[1].trim();
                    }
                }
            }
        }
        // Without a declared charset, bodies are decoded as UTF-8
        if (result == null)
            result = "UTF-8";
        this.charset = result;
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * True only for 2xx, e.g. 204 / 100 = 2; 304 gives 3 and is not successful.
     */
    public boolean isSuccessful() {
        return ((statusCode / 100) == 2);
    }

    /**
     * Requires the first Content-Encoding value to equal "gzip" exactly, case included.
     */
    public boolean isGzipped() {
        boolean result = false;
        Map<String, String> headers = firstValues(this.headers);
        if (headers != null) {
            String ce = headers.get("Content-Encoding");
            if ("gzip".equals(ce)) result = true;
        }
        return result;
    }

    /**
     * Rebuilt on every call as a case-sensitive sorted map; null keys are skipped because a
     * natural-order TreeMap rejects them.
     */
    private Map<String, String> firstValues(Map<String, List<String>> headers) {
        final Map<String, String> result = new TreeMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if ((entry.getKey() != null) && (entry.getValue().get(0) != null)) {
                result.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return result;
    }

    public boolean hasETag() {
        boolean result = false;
        Map<String, String> headers = firstValues(this.headers);
        if (headers != null && headers.containsKey("ETag")) {
            result = true;
        }
        return result;
    }

    /**
     * Returns an empty string when no ETag exists; hasETag tells absence apart from an empty tag.
     */
    public String getETag() {
        String result = "";
        Map<String, String> headers = firstValues(this.headers);
        if ((headers != null) && headers.containsKey("ETag")) {
            result = headers.get("ETag");
        }
        return result;
    }

}
