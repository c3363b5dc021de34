/*
 * Runs one of several actions picked by an integer kind, casting the stored target and the
 * incoming value to the types that branch expects. Most branches act on a fragment, activity, ad
 * queue or ad controller and return Unit, while kinds 10 and 11 return a computed value. Any kind
 * outside 0 to 11 configures a Koin application. If kind and the real types of target or value do
 * not match, the cast throws ClassCastException.
 */
package app.ui.callback

import com.bridaren.casttotv.R
import com.google.android.gms.ads.AdFormat
import app.config.RemoteConfigManager
import app.adload.AdLoadController
import app.discovery.ScannedDeviceConnector
import app.discovery.successDeviceMatch
import app.di.AppModule.module as appModule
import app.di.RepositoryModule.module as repositoryModule
import app.di.ViewModelModule.module as viewModelModule
import app.dorvavex.NativeAdPreloadQueue
import app.dorvavex.PreloadState
import network.NetworkChecker
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.model.LanguageItem
import app.ui.language.LanguageAdapter
import com.bridaren.casttotv.model.LanguageScreenType
import com.bridaren.casttotv.presentation.ui.discovery.DiscoverySuccessFragment
import com.bridaren.casttotv.presentation.ui.discovery.ScanningDiscoveryFragment
import com.bridaren.casttotv.presentation.ui.home.HomeFragment
import com.bridaren.casttotv.presentation.ui.language.Language2Activity
import com.bridaren.casttotv.presentation.ui.language.LanguageActivity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.bridaren.casttotv.presentation.ui.search_device.SearchDeviceFragment
import com.bridaren.casttotv.presentation.ui.setting.LanguageSettingFragment
import android.content.Intent
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.text.Charsets
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import views.setVisible
import util.NetworkUtils.isNetworkConnected

/**
 * The kind is fixed at construction, so one instance always runs the same branch for every value
 * it receives.
 */
class DispatchingCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { (target as ArrayList<String>).add(value as String); Unit }
        1 -> {
            val ipInput = value as String
            val fragment = target as DiscoverySuccessFragment
            // The match runs on Dispatchers.Default inside the fragment's lifecycle scope, so the
            // coroutine is cancelled when that lifecycle is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.Default) { successDeviceMatch(fragment, ipInput) }
            Unit
        }
        2 -> {
            val ipInput = value as String
            val fragment = target as ScanningDiscoveryFragment
            fragment.lifecycleScope.launch(Dispatchers.Default) { ScannedDeviceConnector(fragment, ipInput).connect() }
            Unit
        }
        // A false value does nothing; only true clears the fake-network flag and shows the
        // not-connected handling.
        3 -> { val handle = value as Boolean; if (handle) { NetworkChecker.fakeNetworkAvailable.set(false); (target as HomeFragment).handleNotConnectedNetwork() }; Unit }
        4 -> {
            val item = value as LanguageItem
            val activity = target as LanguageActivity
            activity.languageAdapter.selectItem(item)
            // Only the Lfo1 screen type moves on to the second language screen; other types just
            // mark the selection.
            if (activity.screenType is LanguageScreenType.Lfo.Lfo1) {
                // Remember the list position so the next screen can restore it
                LanguageActivity.savedScrollOffset = activity.binding.list.computeVerticalScrollOffset()
                val intent = Intent(activity, Language2Activity::class.java)
                intent.putExtra("ARG_SCREEN_TYPE", LanguageScreenType.Lfo.Lfo2)
                activity.startActivity(intent)
                activity.finish()
                // Passing zero for both animations makes the move to the next screen happen
                // without a visible transition.
                activity.overridePendingTransition(0, 0)
            }
            Unit
        }
        5 -> {
            val state = value as PreloadState
            val queue = target as NativeAdPreloadQueue
            Log.d(queue.getTag() + "_STATE", "state execute =>> $state")
            // The queue's own hook sees the new state before the state flow changes, so collectors
            // observe it only after onUpdate has run.
            queue.onUpdate(state)
            queue.state.update { state }
            Unit
        }
        6 -> {
            val text = value as String
            val controller = (target as RemoteActivity).remoteTvController
            val bytes = text.toByteArray(Charsets.UTF_8)
            // Text is UTF-8 encoded, then Base64 encoded with DEFAULT flags, which adds a trailing
            // newline; for example "hi" becomes "aGk=\n".
            controller.sendInputString(Base64.encodeToString(bytes, Base64.DEFAULT))
            Unit
        }
        7 -> {
            val list = value as List<Nothing>
            val fragment = target as SearchDeviceFragment
            fragment.deviceAdapter?.submitList(list)
            val binding = fragment.binding
            // With three devices the title reads the available-devices string followed by " (3)".
            binding.tvTitle.text = fragment.getString(R.string.available_devices) + " (" + list.size + ")"
            binding.btnRefresh.setVisible(!list.isEmpty())
            binding.layoutRetry.setVisible(false)
            binding.layoutList.setVisible(!list.isEmpty())
            if (!list.isEmpty()) {
                // The top native ad is shown only when all three remote config flags are on.
                val showTopAd = RemoteConfigManager.getConfig().homeAds.nativeHomeAll2.enable &&
                        RemoteConfigManager.getConfig().homeAds.enable &&
                        RemoteConfigManager.getConfig().isAdEnabled(AdFormat.NATIVE)
                binding.flNativeAdTop.visibility = if (showTopAd) View.VISIBLE else View.GONE
                val nativeAdHelper = fragment.nativeAdHelper
                nativeAdHelper.setAdKey("native_search_device_connect")
                nativeAdHelper.loadAd(null, fragment::initBackgroundAds)
                nativeAdHelper.showAd()
            }
            // An empty list with a connected network restarts device collection. A non-empty list,
            // no network, or a detached fragment (null context) cancels the search and hides the
            // searching and retry layouts instead.
            if (list.isEmpty() && fragment.context?.let { isNetworkConnected(it) } == true) {
                fragment.launchDeviceCollector()
            } else {
                fragment.searchJob?.cancel()
                binding.layoutSearching.setVisible(false)
                binding.layoutRetry.setVisible(false)
            }
            Unit
        }
        8 -> { ((target as LanguageSettingFragment).binding.rcvLanguage.adapter as LanguageAdapter).selectItem(value as LanguageItem); Unit }
        9 -> {
            val controller = target as AdLoadController
            controller.isInitialized = true
            // Cancelling and clearing the timeout first keeps it from also firing after
            // initialization has finished.
            controller.timeoutJob?.cancel()
            controller.timeoutJob = null
            // The ad loads only when the controller is both ready and allowed to show; otherwise
            // it is skipped.
            if (controller.isReady && controller.canShowAd) {
                controller.loadAd()
            } else {
                controller.skipAd()
            }
            Unit
        }
        // The identity check stops a collection that contains itself from recursing forever while
        // being turned into text.
        10 -> if (value === target as AbstractCollection<*>) "(this Collection)" else value.toString()
        // Index 0 is the whole match; an optional group that did not match gives null.
        11 -> (target as MatchGroupCollection)[value as Int]
        else -> {
            val koinApplication = value as KoinApplication
            val application = target as MyApplication
            koinApplication.androidLogger(Level.INFO)
            koinApplication.androidContext(application)
            koinApplication.modules(listOf(appModule, repositoryModule, viewModelModule))
            Unit
        }
    }
}
