/*
 * Deletes the given TV entity through the view model's repository source.
 */
package app.connecteddevice

import com.bridaren.casttotv.model.TvEntity

class DeleteTvEntity(
    private val viewModel: ToggleViewModel,
    private val entity: TvEntity,
) {
  suspend operator fun invoke() {
    viewModel.repositorySource.deleteDevice(entity)
  }
}
