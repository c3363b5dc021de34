/*
 * Acts as a single Function0 that branches on kind to choose its deferred work: resolving a Koin
 * view model into a given store, picking a view model provider factory, building the preferences
 * data store file, delegating to a static call, or filling a cached field once. The owner and
 * source passed in must have the runtime types the chosen branch casts them to; a mismatch throws
 * ClassCastException when invoke runs. Each call re-runs its branch, except the last branch, which
 * computes its value only while the holder's field is still null.
 */
package app.cast.ui

import androidx.navigation.NavBackStackEntry
import I0.o_2
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.photolist.PhotoListFragment
import Db.OwnerProducer
import app.video.ui.AudioViewModel
import app.video.ui.PhotoViewModel
import app.video.ui.VideoListViewModel
import com.bridaren.casttotv.presentation.ui.audio.AudioPreviewFragment
import com.bridaren.casttotv.presentation.ui.connecteddeviceinfo.ConnectedDeviceInfoFragment
import com.bridaren.casttotv.presentation.ui.discovery.DiscoveryFragment
import com.bridaren.casttotv.presentation.ui.discovery.DiscoverySuccessFragment
import com.bridaren.casttotv.presentation.ui.discovery.ScanningDiscoveryFragment
import com.bridaren.casttotv.presentation.ui.home.HomeFragment
import com.bridaren.casttotv.presentation.ui.photo.PhotoPreviewFragment
import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment
import com.bridaren.casttotv.presentation.ui.search_device.SearchDeviceFragment
import com.bridaren.casttotv.presentation.ui.video.VideoPreviewFragment
import java.io.File

/**
 * Shared supplier for lazy view models, view model factories, the preferences file
 * and a few other deferred actions; [kind] selects which one runs.
 */
class FragmentViewModelSupplier(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
    @JvmField val source: Any
) : Function0<Any> {

    /**
     * Fixes kind to 1, so invoke forwards the back stack entry to the receiver; flag is not
     * stored.
     */
    constructor(receiver: o_2, argument: NavBackStackEntry, flag: Boolean) : this(receiver, 1, argument)

    /**
     * resolveViewModel is marked KoinInternalApi, so the opt-in is required to call it.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        // Any kind outside 0 to 15, including negative values, reaches the else branch.
        return when (kind) {
            0 -> {
                // The store comes from the producer's owner, while extras and the Koin scope come
                // from this fragment, so the view model lives in the producer's store. A second
                // resolve against the same store returns the existing instance.
                val viewModelStore = ((source as OwnerProducer).owner as AudioPreviewFragment).viewModelStore
                val fragment = owner as AudioPreviewFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                resolveViewModel(AudioViewModel::class, viewModelStore, extras = extras, scope = scope)
            }

            1 -> {
                (owner as o_2).e(source as NavBackStackEntry)
                // Branch 1 runs only for its side effect and returns Unit.
                Unit
            }

            2 -> {
                // Reading value forces the lazy owner on the first invoke. If that owner has no
                // default factory, the fragment's own factory is used instead; kinds 2 to 6, 11
                // and 12 follow the same rule.
                val storeOwner = (source as Lazy<*>).value as ViewModelStoreOwner
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ConnectedDeviceInfoFragment).defaultViewModelProviderFactory
            }

            3 -> {
                val storeOwner = (source as Lazy<*>).value as ViewModelStoreOwner
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as DiscoveryFragment).defaultViewModelProviderFactory
            }

            4 -> {
                val storeOwner = (source as Lazy<*>).value as ViewModelStoreOwner
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as DiscoverySuccessFragment).defaultViewModelProviderFactory
            }

            5 -> {
                val storeOwner = (source as Lazy<*>).value as ViewModelStoreOwner
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ScanningDiscoveryFragment).defaultViewModelProviderFactory
            }

            6 -> {
                val storeOwner = (source as Lazy<*>).value as ViewModelStoreOwner
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as HomeFragment).defaultViewModelProviderFactory
            }

            7 -> {
                // Unlike kinds 0, 10 and 13, this takes the store from the producer's owner
                // without casting it to a fragment type.
                val viewModelStore = (source as OwnerProducer).owner.viewModelStore
                val fragment = owner as PhotoListFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                resolveViewModel(PhotoViewModel::class, viewModelStore, extras = extras, scope = scope)
            }

            8 -> {
                val viewModelStore = (source as OwnerProducer).owner.viewModelStore
                val fragment = owner as PhotoListFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                // Same producer and fragment types as kind 7, but this resolves
                // VideoListViewModel, so two view model types can share one store.
                resolveViewModel(VideoListViewModel::class, viewModelStore, extras = extras, scope = scope)
            }

            9 -> {
                val viewModelStore = (source as OwnerProducer).owner.viewModelStore
                val fragment = owner as PhotoListFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                // A third view model type in the same PhotoListFragment setup; AudioViewModel is
                // also resolved by kind 0 for AudioPreviewFragment.
                resolveViewModel(AudioViewModel::class, viewModelStore, extras = extras, scope = scope)
            }

            10 -> {
                val viewModelStore = ((source as OwnerProducer).owner as PhotoPreviewFragment).viewModelStore
                val fragment = owner as PhotoPreviewFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                resolveViewModel(PhotoViewModel::class, viewModelStore, extras = extras, scope = scope)
            }

            11 -> {
                val storeOwner = (source as Lazy<*>).value as ViewModelStoreOwner
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as ControllerNormalFragment).defaultViewModelProviderFactory
            }

            12 -> {
                val storeOwner = (source as Lazy<*>).value as ViewModelStoreOwner
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as SearchDeviceFragment).defaultViewModelProviderFactory
            }

            13 -> {
                val viewModelStore = ((source as OwnerProducer).owner as VideoPreviewFragment).viewModelStore
                val fragment = owner as VideoPreviewFragment
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                resolveViewModel(VideoListViewModel::class, viewModelStore, extras = extras, scope = scope)
            }

            14 -> {
                // Preferences data store file: <filesDir>/datastore/<name>.preferences_pb
                val context = owner as Context
                // The source's field a is used as the name stem of the file.
                val name = (source as n0.b).a
                val fileName = "$name.preferences_pb"
                // Resolving against the application context keeps the path the same whichever
                // Context is passed; for a stem of settings, the result is
                // filesDir/datastore/settings.preferences_pb.
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }

            // Returns whatever the static call returns, passing owner and source unchanged.
            15 -> rb.a_2.b(owner as rb.a_2, source as Ha.e_2)

            else -> {
                val holder = owner as xb.c_2
                // The field is filled on the first invoke that finds it null and is reused after
                // that; invoke returns Unit rather than the stored value.
                if (holder.b == null) {
                    holder.b = holder.a(source as p7.g_2)
                }
                Unit
            }
        }
    }
}
