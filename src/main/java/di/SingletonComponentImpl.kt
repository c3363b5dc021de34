package di

import android.app.Application
import android.content.pm.PackageManager
import androidx.room.Room
import app.media.TvRepository
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.data.local.AppDatabase
import da.SessionState
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import network.NetworkState
import settings.AppSettings
import upnp.UpnpController
import java.net.InetSocketAddress

/**
 * The hand-written Hilt singleton component of the application (what Hilt generates as
 * DaggerMyApplication_HiltComponents_SingletonC); MyApplication has no injected fields.
 */
class SingletonComponentImpl(val application: Application) : AppScope, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /** Provides the network state that the remote screen reads (Hilt's provider field). */
    val networkStateProvider: Provider<NetworkState> = Provider { NetworkState(application) }

    /** Provides the app settings that RemoteActivity's injection takes (Hilt's provider field). */
    val appSettingsProvider: Provider<AppSettings> = Provider { AppSettings() }

    /**
     * The TV search, one for the app. It searches at the manifest's setting "upnp.search.address"
     * (host:port; SSDP's multicast group and port unless a run points it elsewhere).
     */
    val upnpController by lazy {
        // The setting must be present: a missing entry throws at !!, and a manifest with no
        // metadata throws at getString.
        val setting = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData.getString("upnp.search.address")!!
        SessionState.DEFAULT_LOCATION = InetSocketAddress(setting.substringBeforeLast(':'), setting.substringAfterLast(':').toInt())
        // Made after the address is set, and only on first use of the lazy.
        UpnpController()
    }

    /** The saved TVs (the `tv` table). */
    val appDatabase by lazy { Room.databaseBuilder(application, AppDatabase::class.java, "tv_database").build() }
    /**
     * Shares the one lazily built database.
     */
    val tvRepository by lazy { TvRepository(appDatabase) }

    override fun injectMyApplication(application: MyApplication) {
    }

    /** No module turns Hilt's fragment getContext() fix off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * A new builder on every call.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponentImpl.Builder(this)
}
