/*
 * Supplies the three TLS pieces for the OkHttp clients: a socket factory, the platform's default
 * X.509 trust manager and OkHttp's host name verifier. The factory and the trust manager are
 * looked up separately, so a client should be given both together. Failures surface as unchecked
 * IllegalStateException when the client is built.
 */
package com.mirito.common.http.configuration;

import com.mirito.common.http.download.TlsSocketFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS settings for the OkHttp clients: TLSv1.1/1.2 sockets with the platform's default trust and
 * the standard host name check.
 */
public class SslConfig {

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            // A fresh factory on every call. Its checked setup error is rethrown unchecked, so a
            // client builder fails fast instead of declaring the exception.
            return new TlsSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trusted
            // certificate authorities.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager found; other kinds of trust manager are skipped.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            // Reached only when the platform offers no X.509 trust manager, so the client cannot
            // be built.
            throw new IllegalStateException("No X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        // OkHttp's own verifier, which checks the certificate's names against the requested host.
        return OkHostnameVerifier.INSTANCE;
    }
}
