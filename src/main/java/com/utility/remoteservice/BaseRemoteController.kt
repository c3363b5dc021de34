/*
 * Declares the operations a TV remote controller must provide (connecting, key and mouse input,
 * text entry and app calls) and supplies a shared TLS socket factory for their secure WebSocket
 * connections. Subclasses call getSocketFactory before connecting; it builds a fresh SSLContext on
 * each call, initialised with no key managers, the trust manager below and a new SecureRandom.
 */
package com.utility.remoteservice

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.SocketFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

abstract class BaseRemoteController {

    /**
     * token may be empty; SamsungRemoteController then leaves it out of the connection URL.
     */
    abstract fun connectTV(uuid: String, host: String, port: Int, name: String, token: String)

    abstract fun disconnectTV()

    abstract fun remoteTV(key: String, action: String)

    abstract fun getListInstalledApp()

    abstract fun openSelectedApp(appId: String)

    abstract fun sendInputString(content: String)

    abstract fun sendInputEnd()

    abstract fun mouseControl(x: Float, y: Float, time: Long)

    abstract fun getTvName(): String

    /**
     * Declares the checked exceptions that SSLContext.getInstance and init can throw, for Java
     * callers.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun getSocketFactory(): SocketFactory {
        // Every certificate is accepted on this socket; other HTTPS connections keep their checks.
        val sslContext = SSLContext.getInstance("TLS")
        val trustManager: TrustManager = object : X509TrustManager {
            override fun checkClientTrusted(
                chain: Array<X509Certificate>?,
                authType: String?
            ) {
            }

            override fun checkServerTrusted(
                chain: Array<X509Certificate>?,
                authType: String?
            ) {
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return emptyArray()
            }
        }
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        return sslContext.socketFactory
    }
}
