/*
 * Wraps a completed HttpURLConnection. The constructor reads the status code, then the header map,
 * then the body, in that order because readBody depends on both. The body is read from the error
 * stream for codes 400 and above, unwrapped from gzip when Content-Encoding is gzip, and decoded
 * with the charset from Content-Type, defaulting to UTF-8. The ETag and compression checks rebuild
 * a flat map that holds the first value of each header every time they are called.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.responses;

import com.solrarel.clm.clm_android_ninja_base.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public class HttpResponse {

    private int statusCode;
    private Map<String, List<String>> headers;
    private String content;
    private String charset;

    /**
     * Does blocking network I/O; an IOException from the status read or the body stream propagates
     * to the caller.
     */
    public HttpResponse(HttpURLConnection connection) throws IOException {
        setCode(connection.getResponseCode());
        setHeaders(readHeaders(connection));
        readBody(connection);
    }

    public static Map<String, List<String>> readHeaders(HttpURLConnection connection) {
        return connection.getHeaderFields();
    }

    private void readBody(HttpURLConnection connection) throws IOException {
        String charset = getResponseCharset();

        // Integer division groups codes by class: 404/100 is 4, so the error stream is used, while
        // 304/100 is 3, so the normal input stream is read.
        if (statusCode / 100 > 3) {
            InputStream errorStream = connection.getErrorStream();
            // A connection can have no error body, in which case content becomes "" instead of
            // failing.
            if (errorStream == null) {
                setContent("");
                return;
            }
            // Error bodies are gunzipped too, because the compression check looks only at the
            // headers.
            InputStream error = isCompressed() ? new GZIPInputStream(errorStream) : errorStream;
            setContent(FileUtils.read(new InputStreamReader(error, Charset.forName(charset.toUpperCase()))));
        } else {
            InputStream response = isCompressed() ? new GZIPInputStream(connection.getInputStream()) : connection.getInputStream();
            setContent(FileUtils.read(new InputStreamReader(response, Charset.forName(charset.toUpperCase()))));
        }
    }

    /**
     * The result is cached in the charset field, so the header parsing runs at most once per
     * response.
     */
    protected String getResponseCharset(){
        if(charset == null){
            List<String> contentTypes = headers.get("Content-Type");
            if(contentTypes != null){
                // Only the first Content-Type value is looked at.
                String contentType = contentTypes.get(0);
                if (contentType != null){
                    // Example: "text/html; charset=ISO-8859-1" splits into "text/html" and "
                    // charset=ISO-8859-1", and the second part yields the key "charset" and the
                    // value "ISO-8859-1".
                    String[] values = contentType.split(";");

                    for(String value : values){
                        String[] kvPair = value.split("=");
                        // Parts without "=" are skipped, the key is matched without regard to
                        // case, and if several charset parameters appear, the last one wins.
                        if(kvPair.length > 1 && kvPair[0].trim().equalsIgnoreCase("charset") ){
                            charset = kvPair[1].trim();
                        }
                    }

                }
            }
        }

        if (charset == null) {
            charset = "UTF-8";
        }
        return charset;
    }

    public int getCode() {
        return statusCode;
    }

    public void setCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSuccess() {
        // Only 2xx counts as success; a 304 fails this test and is recognised through notModified
        // instead.
        return statusCode / 100 == 2;
    }

    public boolean isCompressed(){
        Map<String, String> headerMap = flattenHeaders(headers);
        return headerMap != null && "gzip".equals(headerMap.get("Content-Encoding"));
    }

    private Map<String, String> flattenHeaders(Map<String, List<String>> headers){
        // Keys keep their exact case, so lookups such as "ETag" and "Content-Encoding" must match
        // the server's spelling.
        Map<String, String> result = new TreeMap<String, String>();
        for(Map.Entry<String, List<String>> entry : headers.entrySet()){
            // HttpURLConnection lists the status line under a null key; this test skips that entry
            // and any header whose first value is null.
            if (entry.getKey() != null && entry.getValue().get(0) != null)
                result.put(entry.getKey(), entry.getValue().get(0));
        }

        return result;
    }

    public boolean containsEtag(){
        Map<String, String> flatHeaders = flattenHeaders(headers);

        return flatHeaders != null && flatHeaders.containsKey("ETag");
    }

    public String getEtag(){

        Map<String, String> flatHeaders = flattenHeaders(headers);

        if (flatHeaders != null && flatHeaders.containsKey("ETag")){
            return flatHeaders.get("ETag");
        }

        // Returns "" when the header is absent; containsEtag lets a caller tell that apart from a
        // real value.
        return "";
    }

    public boolean notModified(){
        return statusCode == HttpURLConnection.HTTP_NOT_MODIFIED;
    }

}
