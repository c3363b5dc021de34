/*
 * Connects the activity's TV controller to the given entity, passing whether the view model
 * already holds a saved device with its id.
 */
package app.discovery

import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.discovery.DiscoveryFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

suspend fun connectEntity(fragment: DiscoveryFragment, entity: TvEntity) {
    val remoteId = fragment.viewModel.getDeviceById(entity.id)
    (fragment.myActivity as RemoteActivity).connectTv(entity, remoteId != null)
}
