/*
 * Runs a blocking GET or PUT through one shared send helper and returns the status code with the
 * decoded body text. iGET takes the timeout before the headers, while iPUT takes it last.
 */
package com.solrarel.notificationhub.network

import com.solrarel.notificationhub.util.StreamUtils
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

/**
 * Blocking HTTP calls for the request tasks; each header value is sent as its toString().
 */
object HttpClient {

    @Throws(Exception::class)
    fun iGET(url: String, timeout: Int, headers: Map<String, Any>): HttpResponse2 {
        return send("GET", url, null, headers, timeout)
    }

    @Throws(Exception::class)
    fun iPUT(url: String, body: String, headers: Map<String, Any>, timeout: Int): HttpResponse2 {
        return send("PUT", url, body, headers, timeout)
    }

    private fun send(method: String, url: String, body: String?, headers: Map<String, Any>, timeout: Int): HttpResponse2 {
        // The url must use http or https, or the cast throws.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value.toString())
            }
            if (body != null) {
                // Only a PUT carries a body here; doOutput must be set before the output stream is
                // opened, and use closes the stream after writing.
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            // Codes 400 and above read the error stream, which can be null; lower codes read the
            // normal stream.
            var stream: InputStream? = if (code >= 400) connection.errorStream else connection.inputStream
            // A gzip Content-Encoding, in any letter case, is unzipped; a missing header leaves
            // the stream as it is.
            if (stream != null && "gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                stream = GZIPInputStream(stream)
            }
            // The body is read before the finally block disconnects, and it is null when there was
            // no stream.
            return HttpResponse2(code, stream?.let { StreamUtils.readStream(it) })
        } finally {
            connection.disconnect()
        }
    }
}
