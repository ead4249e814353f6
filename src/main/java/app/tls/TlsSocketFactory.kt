/*
 * Wraps an existing SSLSocketFactory so that every SSL socket it creates allows only TLS 1.2 and
 * TLS 1.1. Cipher suites and socket creation are delegated unchanged, and each createSocket result
 * passes through enableTls.
 */
package app.tls

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.TlsVersion

class TlsSocketFactory(private val socketFactory: SSLSocketFactory) : SSLSocketFactory() {

    /**
     * Assigning enabledProtocols replaces the whole list, so other versions are off even if
     * supported, and the call fails if either version is unsupported; non-SSL sockets come back
     * untouched.
     */
    private fun enableTls(socket: Socket) = (socket as? SSLSocket)?.apply {
        enabledProtocols = arrayOf(
            TlsVersion.TLS_1_2.javaName,
            TlsVersion.TLS_1_1.javaName
        )
    } ?: socket

    override fun createSocket(): Socket =
        socketFactory.createSocket()
            .let(::enableTls)

    override fun getDefaultCipherSuites(): Array<String> =
        socketFactory.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> =
        socketFactory.supportedCipherSuites

    override fun createSocket(host: InetAddress, port: Int): Socket =
        socketFactory.createSocket(host, port).let(::enableTls)

    override fun createSocket(host: String, port: Int): Socket =
        socketFactory.createSocket(host, port).let(::enableTls)

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        socketFactory.createSocket(host, port, localHost, localPort).let(::enableTls)

    /**
     * Layers TLS over the already connected socket s; autoClose decides whether closing the TLS
     * socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        socketFactory.createSocket(s, host, port, autoClose).let(::enableTls)

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        socketFactory.createSocket(address, port, localAddress, localPort).let(::enableTls)
}
