/*
 * Supplies the Cast framework's options: a fixed receiver application id, default launch options
 * and the reconnection service turned on, with no extra session providers.
 */
package com.bridaren.casttotv.presentation.provider

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val receiverAppId = "CC1AD845" // ID ứng dụng Cast Receiver
        val sessionRecoveryEnabled = true
        return CastOptions.Builder().apply {
            setReceiverApplicationId(receiverAppId)
            setLaunchOptions(LaunchOptions())
            // With this true, the framework's reconnection service is enabled, so it tries to
            // restore an interrupted session.
            setEnableReconnectionService(sessionRecoveryEnabled)
        }.build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null // Không cần thêm session provider
    }
}
