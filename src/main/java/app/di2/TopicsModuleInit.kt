/*
 * One invokable class works as several Koin factory lambdas, chosen by mode. Mode 0 returns the
 * MeasurementManager for the Context passed in. Modes 1 and 2 get the TopicsManager from
 * appContext and hand it to f with flag 0 or 1. Any other mode takes a Koin Module and registers
 * appContext in it.
 */
package app.di2

import Q0.f
import android.adservices.measurement.MeasurementManager
import android.adservices.topics.TopicsManager
import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

// Several factories in one class; mode picks which one invoke() runs.
class TopicsModuleInit(val appContext: Context, val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // Any argument that is not a Context throws ClassCastException here. The
                // TopicsManager modes also cast it, even though they only use appContext.
                arg as Context
                return MeasurementManager.get(arg)
            }

            1 -> {
                arg as Context
                val topicsManager = TopicsManager.get(appContext)
                return f(
                    topicsManager,
                    0
                )
            }

            2 -> {
                arg as Context
                val topicsManager = TopicsManager.get(appContext)
                return f(
                    topicsManager,
                    1
                )
            }

            else -> {
                val module = arg as Module
                // Registers the application context as a singleton, also bound to Context.
                module.single<Application> { appContext as Application } bind Context::class
                return Unit
            }
        }
    }
}
