/*
 * Wraps an already connected socket in TLS 1.2 and checks a session's host name. createTlsSocket
 * builds a fresh TLSv1.2 context, layers an SSL socket over the given socket and limits it to that
 * one protocol. verifyHostname hands the check to the platform's default HTTPS hostname verifier.
 */
package com.zenvovik.xmppchat.utils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    public static SSLSocket createTlsSocket(Socket socket, String hostname, int port,
                                            boolean autoClose) throws IOException,
            NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        // Null key managers, trust managers and random source make the context use the platform
        // defaults for each.
        sslContext.init(null, null, null);

        SSLSocketFactory factory = sslContext.getSocketFactory();


        // Layers TLS over the existing connection instead of opening a new one. The hostname and
        // port name the peer for the TLS session. With autoClose true, closing the SSL socket also
        // closes the underlying socket.
        SSLSocket sslSocket = (SSLSocket) factory.createSocket(socket, hostname, port, autoClose);

        if (sslSocket == null) {
            throw new IOException("could not initialize ssl socket");
        }

        // Pins the socket to TLS 1.2 alone, so a server that cannot speak 1.2 fails the handshake.
        sslSocket.setEnabledProtocols(new String[]{"TLSv1.2"});

        return sslSocket;
    }

    static final X509TrustManager trustAllManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };

    public static boolean verifyHostname(String hostname, SSLSession session) {
        // Returns false on a mismatch rather than throwing. The caller has to call it after the
        // handshake, passing that connection's session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
