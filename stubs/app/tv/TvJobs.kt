// Stand in for the add-TV and update-TV jobs of a discovery version that is not in the tree (a MediaRenderer found by SSDP, kept by
// serial number). No caller builds DeviceFoundCallback for that discovery (the tree's discovery adds and updates TVs in
// app/ui/DiscoverDeviceCoroutine), so these jobs are never launched and do nothing.
package app.tv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AddTvJob(val viewModel: Any?, val registry: Any?, val device: Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

class UpdateTvJob(val viewModel: Any?, val registry: Any?, val device: Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
