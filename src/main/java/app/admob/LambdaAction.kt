/*
 * Packs many small actions into one function-object class. The constructor stores an arbitrary
 * target and a numeric kind. invoke casts the target to the type that kind expects, then runs or
 * builds something from it. The kinds cover consent lookups, fragment callbacks, creating ad
 * controllers and helpers, intent and argument reads with defaults, a splash resume step and
 * content-view binding. A target of the wrong type makes invoke throw ClassCastException, and any
 * kind not listed, negative ones included, falls to the data-binding branch.
 */
package app.admob

import android.os.Build
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import app.config.RemoteConfigManager
import app.dialogs.RatingDialogFragment
import app.extensions.asToast
import app.photolist.PhotoListFragment
import app.splash.SplashAdLifecycleObserver
import app.ui.BaseBindingFragment
import app.ui.BaseActivity
import ads.AdHelper
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.LanguageScreenType
import com.bridaren.casttotv.presentation.ui.connectingTV.ConnectingTVFragment
import com.bridaren.casttotv.presentation.ui.discovery.DiscoverySuccessFragment
import com.bridaren.casttotv.presentation.ui.discovery.ScanningDiscoveryFragment
import com.bridaren.casttotv.presentation.ui.language.LanguageActivity
import com.bridaren.casttotv.presentation.ui.screen_mirroring.ScreenMirroringFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ump.UserMessagingPlatform
import onboarding.OnboardingPageFragment

// One shared function object; [kind] picks the action that runs on [target].
class LambdaAction(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Passing only a list selects kind 14, so invoke returns an iterator over that list.
     */
    constructor(list: List<*>) : this(list, 14)

    @Suppress("UNUSED_EXPRESSION")
    override fun invoke(): Any? = when (kind) {
        // Looks up consent information the same way ConsentManager's lazy property does, from its
        // activity's application context.
        0 -> UserMessagingPlatform.getConsentInformation((target as ConsentManager).activity.applicationContext)
        1 -> {
            (target as ConnectingTVFragment).releaseConnection();
        }
        2 -> {
            val dialog = target as RatingDialogFragment
            // The toast is attempted, but any exception it throws is swallowed, so the rating
            // callback and dismiss below still run.
            runCatching {
                asToast(
                    dialog.safeContext,
                    dialog.safeContext.getString(R.string.cannot_open_browser_please_check)
                )
            }
            dialog.onRateCallback.invoke(); dialog.dismiss();
        }
        3 -> {
            (target as DiscoverySuccessFragment).checkNetworkAndPrompt();
        }
        4 -> {
            (target as ScanningDiscoveryFragment).checkNetworkAndPrompt();
        }
        5 -> {
            // Returns the target unchanged.
            target
        }
        6 -> {
            val activity = target as LanguageActivity
            // An exception, a missing extra or a value of another type all fall back to
            // LanguageScreenType.Lfo.Lfo1.
            runCatching {
                val intent = activity.intent
                // On API 33 and above, the type-safe IntentCompat lookup is used. Below that, the
                // untyped result is cast with as?, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentCompat.getParcelableExtra(intent, "ARG_SCREEN_TYPE", LanguageScreenType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("ARG_SCREEN_TYPE") as? LanguageScreenType
                }
            }.getOrNull() ?: LanguageScreenType.Lfo.Lfo1
        }
        7 -> {
            val fragment = target as PhotoListFragment
            // isAllMediaList picks one matching set: the item placement, frame and shimmer for the
            // all-media list, and the album set otherwise.
            val placement = if (fragment.isAllMediaList()) AdPlacement.NATIVE_CAST_ITEM else AdPlacement.NATIVE_CAST_ALBUM
            val layout = if (fragment.isAllMediaList()) fragment.binding.itemNativeAdFrame else fragment.binding.albumNativeAdFrame
            val shimmer = if (fragment.isAllMediaList()) fragment.binding.itemNativeShimmer.firstShimmer else fragment.binding.albumNativeShimmer.firstShimmer
            // The frame and shimmer views are read now, and the two lambdas simply return those
            // captured views.
            AdLifecycleController(
                fragment.hostActivity,
                placement,
                fragment,
                { layout }, { shimmer }
            )
        }
        8 -> {
            // Kinds 8 and 9 only cast the target and return it.
            target as FrameLayout
        }
        9 -> {
            target as ShimmerFrameLayout
        }
        10 -> {
            val fragment = target as OnboardingPageFragment
            // Null arguments or any exception give 0, and a missing key also yields 0 through
            // getInt's default.
            runCatching { fragment.arguments?.getInt("ARG_POSITION") }.getOrNull() ?: 0
        }
        11 -> {
            val fragment = target as ScreenMirroringFragment
            AdHelper.create(
                fragment.hostActivity,
                RemoteConfigManager.getInstance().primaryConfig(),
                fragment,
                RemoteConfigManager.getInstance().secondaryConfig()
            )
        }
        12 -> {
            (target as () -> Unit).invoke();
        }
        13 -> {
            val observer = target as SplashAdLifecycleObserver
            // Marks the observer as resumed and drops any pending load job before choosing what to
            // do. When adLoaded and timeoutElapsed are both true it calls loadAd; in every other
            // case it calls showAd.
            observer.resumed = true
            observer.loadJob?.cancel()
            observer.loadJob = null
            if (observer.adLoaded && observer.timeoutElapsed) observer.loadAd() else observer.showAd()
        }
        14 -> {
            (target as List<*>).iterator()
        }
        15 -> {
            // The bare cast smart-casts target so that its activity can be read. A target that is
            // not such a fragment throws here, and a null activity throws at the second cast.
            target as BaseBindingFragment<*>; target.activity as AppCompatActivity
        }

        else -> {
            // Inflates activity.layoutResId as the activity's content view and returns the
            // resulting binding.
            val activity = target as BaseActivity
            DataBindingUtil.setContentView<ViewDataBinding>(activity, activity.layoutResId) as ViewDataBinding
        }

    }
}
