/*
 * Schedules and shows app-open ads for the whole process. Activity callbacks keep a weak reference
 * to the started or resumed activity and request a new ad on each resume outside the ad's own
 * activity. The process-level onStart then runs a chain of gates and, if a fresh ad is held, shows
 * a loading dialog and then the ad over that activity. Both paths read the two ad slots, their
 * load times and the flags, and the companion's isShowingAd is shared across instances.
 * application and adUnitId must be set before fetchAd runs, and initialized must be true before
 * onStart shows anything.
 */
package app.admob

import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import dialogs.UpdateInstallStateHolder
import java.lang.ref.WeakReference
import java.util.Date

class AppOpenManager : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    var application: Application? = null
    /**
     * Weak, so holding the last seen activity does not keep it alive; getCurrentActivity turns a
     * cleared or missing reference into null.
     */
    var currentActivityRef: WeakReference<Activity>? = null
    var appOpenAd: AppOpenAd? = null
    var adUnitId: String? = null
    var isLoading = false
    var initialized = false
    /**
     * Epoch milliseconds of the regular ad's load. At 0 the computed age is the whole current
     * time, far past four hours, so isAdAvailable reports false.
     */
    var appOpenAdLoadTime: Long = 0
    var highFloorAdLoadTime: Long = 0
    /**
     * onStart returns without showing while this is true.
     */
    var interstitialShowing = false
    /**
     * One-shot suppression: onStart resets it to false as it skips, so only the next start is
     * affected.
     */
    var adResumeDisabled = false
    var resumeAdEnabled = true
    var highFloorAd: AppOpenAd? = null
        // Storing an ad stamps its load time, which isHighFloorAdAvailable ages it by.
        set(value) {
            field = value
            if (value != null) highFloorAdLoadTime = Date().time
        }
    /**
     * Kept between shows: dismissDialog nulls it only when it was showing, so a dialog that is not
     * showing is shown again rather than rebuilt.
     */
    var loadingDialog: UpdateInstallStateHolder? = null
    /**
     * Matched by exact class name in onStart, so a subclass of a listed activity is not excluded.
     */
    val disabledActivities: MutableList<Class<*>> = ArrayList()
    fun fetchAd() {
        Log.d("AppOpenManager", "fetchAd: ")
        // A held ad under four hours old, a show in progress, or a load in flight blocks a new
        // request; an older held ad does not.
        if (isHighFloorAdAvailable() || isAdAvailable() || isShowingAd || isLoading) {
            return
        }
        // Set before the asynchronous load so that resumes arriving meanwhile return early;
        // fetchAd itself never clears it.
        isLoading = true

        val builder = AdRequest.Builder()
        val adRequest = builder.build()
        // The result goes to AppOpenLoadCallback, which receives this manager; the request is made
        // with the application, not an activity.
        AppOpenAd.load(application, adUnitId, adRequest,
                AppOpenLoadCallback(this)
        )
    }


    /**
     * Returns null both when no reference is held (the !! throws and is caught) and when the
     * activity has been collected.
     */
    fun getCurrentActivity(): Activity? {
        try {
            return currentActivityRef!!.get()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun dismissDialog() {
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            try {
                loadingDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadingDialog = null
        }
    }

    /**
     * Held and younger than 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3 h ago has an age of
     * 10,800,000 and passes; one loaded 5 h ago has 18,000,000 and fails.
     */
    fun isHighFloorAdAvailable(): Boolean {
        val dateDifference: Long = Date().time - highFloorAdLoadTime
        val numMilliSecondsPerHour: Long = 3600000
        val isFresh = dateDifference < numMilliSecondsPerHour * 4
        Log.d("AppOpenManager", "isAdAvailable HF: $isFresh")
        return highFloorAd != null && isFresh
    }


    fun isAdAvailable(): Boolean {
        val dateDifference: Long = Date().time - appOpenAdLoadTime
        val numMilliSecondsPerHour: Long = 3600000
        val isFresh = dateDifference < numMilliSecondsPerHour * 4
        Log.d("AppOpenManager", "isAdAvailable: $isFresh")
        return appOpenAd != null && isFresh
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Any destroyed activity drops the reference, whichever one it points to; with no reference
     * held the !! throws and the catch absorbs it.
     */
    override fun onActivityDestroyed(activity: Activity) {
        try {
            currentActivityRef!!.clear()
            Log.d("AppOpenManager", "onActivityDestroyed: clear $currentActivityRef")
            currentActivityRef = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * A resume refreshes the reference and prefetches, except for AdActivity, the ads library's
     * full-screen activity, so that showing an ad does not start another request.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference<Activity>(activity)
        Log.d("AppOpenManager", "onActivityResumed: $activity")
        if (activity.javaClass.name != AdActivity::class.java.name) {
            fetchAd()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityRef = WeakReference<Activity>(activity)
        Log.d("AppOpenManager", "onActivityStarted: $activity")
    }

    override fun onActivityStopped(activity: Activity) {
    }


    /**
     * The gates run in order: initialized, a current activity, resumeAdEnabled,
     * interstitialShowing, the one-shot adResumeDisabled, then disabledActivities. Any failing
     * gate returns and leaves the held ads in place.
     */
    override fun onStart(owner: LifecycleOwner) {
        val currentActivity: Activity? = getCurrentActivity()
        if (!initialized) {
            Log.d("AppOpenManager", "onResume: app not initialized")
            return
        }
        if (currentActivity == null) {
            Log.d("AppOpenManager", "onResume: currentActivity is null")
            return
        }
        if (!resumeAdEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled")
            return
        }
        if (interstitialShowing) {
            Log.d("AppOpenManager", "onResume: interstitial is showing")
            return
        }
        if (adResumeDisabled) {
            Log.d("AppOpenManager", "onResume:ad resume disable ad by action")
            adResumeDisabled = false
            return
        }
        for (activityClass in disabledActivities) {
            if (activityClass.name == currentActivity.javaClass.name) {
                Log.d("AppOpenManager", "onResume: activity is disabled")
                return
            }
        }
        Log.d("AppOpenManager", "onResume: show resume ads :" + currentActivity.javaClass.name)
        if (getCurrentActivity() != null) {

            ProcessLifecycleOwner.get()
            val processOwner = ProcessLifecycleOwner.get()
            Log.d("AppOpenManager", "showAdIfAvailable: " + processOwner.lifecycle.currentState)
            val registry = processOwner.lifecycle
            val state = registry.currentState
            val started = State.STARTED
            // Shows only while the process lifecycle is at least STARTED. This is checked again just before
            // showing.
            if (!state.isAtLeast(started)) {
                Log.d("AppOpenManager", "showAdIfAvailable: return")
            } else if (!isShowingAd && (if (highFloorAd != null) isHighFloorAdAvailable() else isAdAvailable())) {
                val activity = getCurrentActivity()
                if ((appOpenAd != null || highFloorAd != null) && activity != null) {
                    ProcessLifecycleOwner.get()
                    if (registry.currentState.isAtLeast(started)) {
                        try {
                            // A dialog that is showing is dismissed and nulled first, then a
                            // loading dialog is built for the current activity if none is kept,
                            // and shown. Failures here are only logged, and the ad still shows.
                            dismissDialog()
                            try {
                                val dialogActivity = getCurrentActivity()
                                if (loadingDialog == null) {
                                    loadingDialog = UpdateInstallStateHolder(dialogActivity, 1, 0.toByte())
                                }
                                loadingDialog!!.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The high-floor ad takes precedence. AppFullScreenCallback gets kind 0 for it
                        // and 1 for the regular ad.
                        val highFloor = highFloorAd
                        if (highFloor != null) {
                            highFloor.fullScreenContentCallback = AppFullScreenCallback(this, 0, activity)
                            highFloor.show(activity)
                        } else {
                            val appOpen = appOpenAd
                            if (appOpen != null) {
                                appOpen.fullScreenContentCallback = AppFullScreenCallback(this, 1, activity)
                                appOpen.show(activity)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d("AppOpenManager", "onStop: app stop")
    }

    companion object {
        /**
         * Companion-level, so it is shared by every instance; fetchAd and onStart read it, and
         * neither of them sets it.
         */
        var isShowingAd = false

        @Volatile
        private var INSTANCE: AppOpenManager? = null
        /**
         * Lazily creates the single instance under the companion's lock; INSTANCE is volatile, so
         * the written reference is visible to other threads.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppOpenManager {
            if (INSTANCE == null) {
                INSTANCE = AppOpenManager()
            }
            return Companion.INSTANCE!!
        }
    }
}
