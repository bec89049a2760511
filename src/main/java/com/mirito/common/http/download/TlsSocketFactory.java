/*
 * Wraps the platform's default TLS socket factory and limits every socket it creates to TLSv1.1
 * and TLSv1.2. Each createSocket overload passes its arguments unchanged to the wrapped factory,
 * then sends the result through enableTlsProtocols, so the limit holds whichever overload opens
 * the connection. Cipher suite queries go straight through to the wrapped factory.
 */
package com.mirito.common.http.download;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSLSocketFactory that only enables TLSv1.1 and TLSv1.2 on created sockets.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory socketFactory;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the platform
        // defaults, so certificate checking is unchanged.
        sslContext.init(null, null, null);
        socketFactory = sslContext.getSocketFactory();
    }

    /**
     * Cipher suite lists come from the wrapped factory unchanged; only protocols are limited.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return socketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return socketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The protocols are set on this unconnected socket before the caller connects it.
        return enableTlsProtocols(socketFactory.createSocket());
    }

    @Override
    public Socket createSocket(final Socket s, final String host, final int port,
                               final boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the TLS socket
        // also closes s.
        return enableTlsProtocols(socketFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException, UnknownHostException {
        return enableTlsProtocols(socketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost,
                               final int localPort) throws IOException, UnknownHostException {
        return enableTlsProtocols(socketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port,
                               final InetAddress localAddress, final int localPort)
            throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTlsProtocols(final Socket socket) {
        // Sockets that are not SSLSockets come back untouched. The fixed list replaces whatever
        // the wrapped factory enabled, so any other version, such as TLSv1 or TLSv1.3, is not
        // offered. setEnabledProtocols throws IllegalArgumentException if the platform lacks
        // either name.
        if (null != socket && socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // 由于安全问题，禁用SSL v3.0 和 2.0 版本
            sslSocket.setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }
}
