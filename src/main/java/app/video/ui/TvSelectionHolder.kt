/*
 * Extends the TV device view model with a nullable, mutable selected TV entity.
 */
package app.video.ui

import app.ui.TvDeviceViewModel

import com.bridaren.casttotv.model.TvEntity

class TvSelectionHolder : TvDeviceViewModel() {
    var tvEntity: TvEntity? = null
}
