/*
 * Drives the splash sequence: it starts two async jobs and waits for both, configures the in-app
 * update popup and checks for an update, then collects the ad observer's UI state until that flow
 * completes. label keeps progress, so each resume continues after the last suspension: 1 after the
 * wait, 2 after the update check, 3 after collection. The two jobs run SplashLaunchCoroutine and
 * TimeoutCoroutine, and ProgressStateCoroutine handles each collected state. The popup settings
 * and preferences live in static holders that are filled only when still empty.
 */
package splash

import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.InAppUpdateConfig
import config.RemoteSettings
import app.config.UpdateTimesConfig
import continuations.Continuation
import flowcollectors.NoOpCollector
import flows.FlowDefaults
import flows.MapLatestAction
import flowtransform.TransformLatestFlow
import intrinsics.ContinuationInterception
import intrinsics.CoroutineSingletons
import jobs.AwaitAll
import jobs.AwaitAllNode
import jobs.BannerCommand
import jobs.CancellableContinuationImpl
import jobs.CoroutineBuilders
import jobs.Deferred
import jobs.DisposeHandlersOnCancel
import jobs.JobSupport
import jobs.NotCompleted
import kotlin.jvm.functions.Function2
import app.coroutines.SuspendLambda
import prefs.ParcelReader
import results.FailureResult
import app.splash.SplashAdLifecycleObserver
import tracking.AnalyticsHolder
import update.UpdatePopupSettings

class SplashFlowCoroutine(val activity: SplashActivity, completion: Continuation<*>?) : SuspendLambda(2, completion), Function2<BannerCommand, Continuation<*>, Any?> {
    var label = 0
    /**
     * Holds the BannerCommand given to create; it is cast back and used as the scope for both
     * async calls.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = SplashFlowCoroutine(activity, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: BannerCommand, p2: Continuation<*>): Any? {
        return (create(p1, p2) as SplashFlowCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resultValue: Any? = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val host = activity
        // updateChecked lets a resume at label 2 skip the popup setup and go straight to
        // collection. At label 1 it stays false, so the setup runs.
        var updateChecked = false

        when (this.label) {
            0 -> {
                com.facebook.applinks.b.k(resultValue)
                val scopeValue = scope as BannerCommand
                val deferreds = arrayOf<Deferred>(
                    CoroutineBuilders.async(scopeValue, SplashLaunchCoroutine(activity, null)),
                    CoroutineBuilders.async(scopeValue, TimeoutCoroutine(2, null))
                )
                label = 1
                // Await both startup jobs before continuing
                val awaitAll = AwaitAll(deferreds)
                // The wait is built by hand: this cancellable continuation over the intercepted
                // coroutine receives the result once the nodes have seen their jobs complete.
                val continuation = CancellableContinuationImpl(1, ContinuationInterception.intercepted(this))
                continuation.initCancellability()

                val nodes = arrayOfNulls<AwaitAllNode>(2)
                for (i in 0 until 2) {
                    val job = deferreds[i] as JobSupport
                    // startInternal is called again with a freshly read state until it returns 0
                    // or 1; any other result loops.
                    while (true) {
                        val startResult = job.startInternal(job.currentState())
                        if (startResult == 0) {
                            break
                        }
                        if (startResult == 1) {
                            break
                        }
                    }
                    val node = AwaitAllNode(awaitAll, continuation)
                    // The completion handle is kept on each node so the disposer can remove the
                    // handlers later.
                    node.handle = job.invokeOnCompletion(false, true, node)
                    nodes[i] = node
                }

                // One disposer is built from both nodes and attached to each of them.
                val disposer = DisposeHandlersOnCancel(nodes as Array<AwaitAllNode>)
                for (i in 0 until 2) {
                    val node = nodes[i]
                    AwaitAllNode.DISPOSER.set(node, disposer)
                }

                // If the continuation has already completed, for example because both jobs
                // finished during setup, the handlers are disposed at once. Otherwise they are
                // disposed only if the continuation is cancelled.
                if (CancellableContinuationImpl.STATE.get(continuation) !is NotCompleted) {
                    disposer.disposeAll()
                } else {
                    continuation.invokeOnCancellation(disposer)
                }
                val awaited = continuation.getResult()
                // When the result is ready at once, the code falls through to the update step
                // without suspending.
                if (awaited == suspended) {
                    return suspended
                }
            }
            1 -> {
                com.facebook.applinks.b.k(resultValue)
            }
            2 -> {
                com.facebook.applinks.b.k(resultValue)
                updateChecked = true
            }
            3 -> {
                com.facebook.applinks.b.k(resultValue)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (!updateChecked) {
            // First use creates the shared settings with style off_pop_up_update and one update
            // time, opens the in_app_update_prefs preferences in private mode 0 if none are open
            // yet, and stores a FirebaseAnalytics instance.
            if (UpdatePopupSettings.instance == null) {
                val settings = UpdatePopupSettings()
                settings.style = "off_pop_up_update"
                settings.updateTimes = 1
                UpdatePopupSettings.instance = settings
                if (ParcelReader.preferences == null) {
                    val sharedPreferences = host.getSharedPreferences("in_app_update_prefs", 0)
                    ParcelReader.preferences = sharedPreferences
                }
                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(host)
            }

            val popupSettings = UpdatePopupSettings.instance!!
            val provider = RemoteSettings.provider
            val styleValue = provider.o().getString(InAppUpdateConfig.IN_APP_UPDATE)
            val store = provider.o()
            val timesConfig = UpdateTimesConfig.UPDATE_APP_TIMES
            val defaultTimes = timesConfig.defaultCount
            // If reading the stored count throws, the value from the catch is tested against
            // FailureResult on the next step, and in that case defaultCount is used in place of
            // the stored value.
            val timesResult: Any? = try {
                store.getPreferences().getLong("update_app_times", defaultTimes)
            } catch (th: Throwable) {
                com.facebook.applinks.b.b(th)
            }
            // The long is narrowed with toInt, which keeps only its low 32 bits; a stored 3 gives
            // updateTimes 3.
            val updateTimesValue = ((if (timesResult is FailureResult) defaultTimes else timesResult) as Number).toLong().toInt()
            popupSettings.apply {
                style = styleValue
                updateTimes = updateTimesValue
                // required is reset to false on every pass, whatever an earlier pass left.
                required = false
            }

            // label is set to 2 before the check, so a suspended check resumes straight into
            // collection without repeating the setup.
            label = 2
            if (SplashActivity.checkInAppUpdate(activity, this) === suspended) {
                return suspended
            }
        }

        // Collect the splash state flow until it completes
        val uiState = (activity.adObserverLazy.value as SplashAdLifecycleObserver).uiState
        val stateCollector = ProgressStateCoroutine(activity, null)
        // At label 3, the resume after collection returns Unit at once.
        label = 3
        val concurrency = FlowDefaults.defaultConcurrency
        val action = MapLatestAction(stateCollector, null)
        val context = kotlin.coroutines.g_2.a
        context.e(context)
        // The flow's output goes to a collector that does nothing with it; the real work runs in
        // ProgressStateCoroutine, which navigates once SplashCompleted arrives.
        val collected = TransformLatestFlow(action, uiState, context, 0, 1).collect(NoOpCollector.INSTANCE, this)
        if (collected == suspended) {
            return suspended
        }
        return Unit
    }
}
