package app.connecteddevice

import com.bridaren.casttotv.model.TvEntity

/**
 * Saves a renamed TV; the table's insert replaces the row with the same id.
 */
class DeviceRenameAction(
    private val viewModel: ToggleViewModel,
    private val entity: TvEntity,
) {
    suspend operator fun invoke() {
        // This switches no dispatcher itself and runs the insert on whatever dispatcher the caller
        // uses.
        viewModel.repositorySource.insertTvEntity(entity)
    }
}
