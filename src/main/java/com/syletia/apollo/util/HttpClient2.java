/*
 * Performs blocking HTTP requests over HttpURLConnection and returns a fully buffered
 * HttpResponse2, or null when building the URL, connecting, I/O or anything else fails. request
 * serves any method with headers only, while send always POSTs a byte body that can be
 * gzip-compressed and wrapped as one multipart file part. Each connection is opened through two
 * instrumentation wrappers, configured, read completely by the HttpResponse2 constructor and
 * disconnected in a finally block. The static followRedirects flag is pushed into the process-wide
 * HttpURLConnection default before every request.
 */
package com.syletia.apollo.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@Instrumented
public class HttpClient2 {

    /**
     * Applied through the static HttpURLConnection.setFollowRedirects, which sets the default for
     * every connection in the process, not only the ones opened here.
     */
    private static boolean followRedirects = true;

    public static HttpResponse2 get(String url, int timeout, Map<String, Object> requestHeaders) {
        return request("GET", url, timeout, requestHeaders);
    }

    /**
     * Returns null on any exception, but a non-null response for HTTP error statuses, because the
     * response reads the error stream for those. The same timeout in milliseconds is used for
     * connect and read; 0 means no timeout.
     */
    public static HttpResponse2 request(String httpMethod, String url, int timeout, Map<String, Object> requestHeaders) {
        URL urlTarget = null;
        HttpURLConnection urlConnection = null;
        HttpResponse2 r = null;
        try {
            urlTarget = new URL(url);
            HttpURLConnection.setFollowRedirects(followRedirects);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(urlTarget.openConnection()));
            urlConnection.setConnectTimeout(timeout);
            urlConnection.setRequestMethod(httpMethod);
            urlConnection.setReadTimeout(timeout);

            // A null header map is treated as empty, and a null header value is sent as an empty
            // string.
            if (requestHeaders == null) {
                requestHeaders = new HashMap<>();
            }

            Set<Map.Entry<String, Object>> headers = requestHeaders.entrySet();
            for (Map.Entry<String, Object> header : headers) {
                String value = header.getValue() != null ? header.getValue().toString() : "";
                urlConnection.setRequestProperty(header.getKey(), value);
            }
            // The measured time covers the status read and the whole body download, since the
            // HttpResponse2 constructor buffers the body.
            final long before = new Date().getTime();
            r = new HttpResponse2(urlConnection);
            final long after = new Date().getTime();
            Logger2.d("HttpClient", String.format(httpMethod + " [%s] Status Code [%d] in [%d]", urlTarget, r.getStatusCode(), (after - before)));
        } catch (SocketTimeoutException ste) {
            Logger2.exception("The Request URL " + urlTarget + " timed out after." + timeout, ste);
            return null;
        } catch (Exception e) {
            // Building the message can itself need I/O on the error stream, so its failure is
            // logged separately; the caller gets null either way.
            try {
                String errorMsg = buildErrorMessage(urlConnection, urlTarget, r);
                Logger2.exception(errorMsg, e);
            } catch (IOException e1) {
                Logger2.exception("Error while trying to " + httpMethod + " [" + urlTarget + "]", e1);
            }
            return null;
        } finally {
            // Disconnecting here leaves r usable because its body is already held in memory as a
            // String.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return r;
    }

    /**
     * POST with timeout 0, meaning no connect or read timeout, and without gzip.
     */
    public static HttpResponse2 post(String url, byte[] body, Map<String, Object> requestHeaders, boolean multipart) {
        return send(url, body, requestHeaders, 0, "UTF-8", false, multipart);
    }

    /**
     * requestBytes and requestHeaders are both dereferenced, so a null for either ends in the
     * generic catch and a null result.
     */
    public static HttpResponse2 send(String url, byte[] requestBytes, Map<String, Object> requestHeaders, int timeout, String messageForErrorsIfAny, boolean gzip, boolean multipart) {
        URL urlTarget = null;

        HttpURLConnection urlConnection = null;
        // The boundary embeds the current time in milliseconds, e.g. 1234 gives *****1234*****,
        // and the same string must appear in Content-Type and in the body framing below.
        String boundary = "*****" + Long.toString(System.currentTimeMillis()) + "*****";

        HttpResponse2 r = null;

        try {
            String multiPartHeader = null;
            if (multipart) {
                String type = (String) requestHeaders.get("Content-Type");
                // Writes into the caller's map, so that map is changed and must accept put.
                requestHeaders.put("Content-Type", "multipart/form-data; boundary=" + boundary);

                // Part header for one file field; Content-Length counts only requestBytes, e.g.
                // 2048 for a 2048-byte image.
                multiPartHeader = "--" + boundary + "\r\n" +
                        "Content-Disposition: form-data; name=\"file\"; filename=\"x.jpg\"\r\n" +
                        "Content-Type: image/jpeg\r\n" +
                        "Content-Length: " + requestBytes.length + "\r\n\r\n";
            }

            urlTarget = new URL(url);
            HttpURLConnection.setFollowRedirects(followRedirects);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(urlTarget.openConnection()));
            urlConnection.setConnectTimeout(timeout);
            urlConnection.setRequestMethod("POST");

            urlConnection.setReadTimeout(timeout);
            // Set before the header loop, so a caller-supplied Content-Encoding replaces it, as
            // setRequestProperty overwrites an existing key.
            if (gzip) {
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
            }
            Set<Map.Entry<String, Object>> headers = requestHeaders.entrySet();
            for (Map.Entry<String, Object> header : headers) {
                String value = header.getValue() != null ? header.getValue().toString() : "";
                urlConnection.setRequestProperty(header.getKey(), value);
            }

            // Every request property must be set before getOutputStream below starts the request;
            // doOutput allows a body.
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            DataOutputStream request = new DataOutputStream(urlConnection.getOutputStream());
            OutputStream os;
            // With gzip, the multipart framing is compressed together with the payload, since
            // every write goes through os.
            if (gzip) {
                os = new GZIPOutputStream(request);
            } else {
                os = request;
            }
            if (multipart && multiPartHeader != null) {
                os.write(multiPartHeader.getBytes());
            }
            os.write(requestBytes);

            // Closes the part: the body becomes part header, bytes, CRLF, then the terminating
            // --boundary-- line.
            if (multipart && multiPartHeader != null) {
                String ending = "--" + boundary + "--\r\n";
                os.write("\r\n".getBytes());
                os.write(ending.getBytes());
            }

            os.flush();
            // close is required, not only flush, because GZIPOutputStream writes its trailer when
            // finished on close.
            os.close();
            r = new HttpResponse2(urlConnection);
            Logger2.d("HttpClient", String.format("POST [%s] BODY [%s] Status Code [%d]", urlTarget, requestBytes, r.getStatusCode()));
        } catch (SocketTimeoutException ste) {
            Logger2.error("HttpClient", "The Request URL " + urlTarget + " timed out after." + timeout + " " + describeThrowable(ste));
            return null;
        } catch (IOException ioe) {
            Logger2.error("HttpClient", "Error while connecting to " + urlTarget + " " + describeThrowable(ioe));
            return null;
        } catch (Exception e) {
            Logger2.error("HttpClient", "Unknown exception " + urlTarget + " " + describeThrowable(e));
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return r;

    }

    public static class StreamUtils {
        /**
         * Reads one char at a time to end of stream and closes the reader in every case, which
         * also closes the wrapped stream.
         */
        public static String readText(InputStreamReader is) throws IOException {

            StringBuffer response = new StringBuffer();
            int data;
            try {
                while ((data = is.read()) != -1) {
                    response.append((char) data);
                }
            } finally {
                is.close();
            }
            return response.toString();
        }

        /**
         * Always decodes as UTF-8, whatever charset the response declared.
         */
        public static String readText(InputStream is) throws IOException {
            InputStreamReader inputStreamReader = new InputStreamReader(is, "UTF-8");
            return readText(inputStreamReader);
        }
    }

    /**
     * Returns the raw error body when a response exists and an error stream is present; otherwise
     * describes host:port, method, URL and the response message. A URL without an explicit port
     * shows as host:-1, because getPort returns -1.
     */
    private static String buildErrorMessage(HttpURLConnection urlConnection, URL urlTarget, HttpResponse2 r) throws IOException {
        InputStream es = null;
        String server = urlTarget != null ? (urlTarget.getHost() + ":" + urlTarget.getPort()) : "-";
        StringBuilder message = new StringBuilder();
        if (urlConnection == null) {
            return "Could not connect to " + urlTarget;
        }
        if (r != null) {
            if (r.isGzipped()) {
                es = new GZIPInputStream(urlConnection.getErrorStream());
            } else {
                es = urlConnection.getErrorStream();
            }
        }
        if (es != null) {
            return StreamUtils.readText(es);
        } else {
            message.append("Couldn't connect to Server [").append(server).append("] Request [").append(urlConnection.getRequestMethod()).append(" ").append(urlTarget).append("]");

            // getResponseMessage can fail on a broken connection, so the exception text fills the
            // same slot instead.
            try {
                String content = urlConnection.getResponseMessage();
                message.append(" Response Message [").append(content).append("]");
            } catch (Exception e) {
                String content = e.getMessage();
                message.append(" Response Message [").append(content).append("]");
            }
            return message.toString();
        }
    }

    /**
     * Flattens the message and every stack frame into one line, each followed by " // ", for
     * single-line logging.
     */
    private static String describeThrowable(Throwable throwable) {
        StringBuilder errorMessage = new StringBuilder();
        errorMessage.append(throwable.getMessage()).append(" // ");
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            errorMessage.append(stackTraceElement.toString()).append(" // ");
        }
        return errorMessage.toString();
    }
}
