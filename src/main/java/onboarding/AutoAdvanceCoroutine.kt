package onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AutoAdvanceCoroutine(private val owner: NativeAdFragment) {
    suspend fun advance(scope: CoroutineScope) {
        delay(3000)
        // A scope without a Job counts as active
        if (scope.coroutineContext[Job]?.isActive ?: true) {
            owner.onDelayElapsed()
        }
    }
}
