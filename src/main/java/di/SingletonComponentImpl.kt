package di

import android.app.Application
import com.bridaren.casttotv.MyApplication
import javax.inject.Provider
import network.NetworkState

/**
 * The hand-written Hilt singleton component of the application (what Hilt generates as
 * DaggerMyApplication_HiltComponents_SingletonC); MyApplication has no injected fields.
 */
class SingletonComponentImpl(val application: Application) : AppScope {
    /** Provides the network state that the remote screen reads (Hilt's provider field). */
    val networkStateProvider: Provider<NetworkState> = Provider { NetworkState(application) }

    override fun injectMyApplication(application: MyApplication) {
    }
}
