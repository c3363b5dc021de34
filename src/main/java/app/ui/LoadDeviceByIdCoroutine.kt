/*
 * Suspending lookup of the stored TV that has the given entity's id.
 */
package app.ui

import app.discovery.DiscoveryViewModel
import com.bridaren.casttotv.model.TvEntity

suspend fun DiscoveryViewModel.loadDeviceByIdCoroutine(tvEntity: TvEntity): TvEntity? =
    getDeviceById(tvEntity.id)
