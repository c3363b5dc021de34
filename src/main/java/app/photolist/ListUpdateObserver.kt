package app.photolist

import com.bridaren.casttotv.model.PhotoModel

/**
 * Sends a new list to the adapter picked by type: 0 photo, 1 video, 2 audio, anything else album.
 */
class ListUpdateObserver(
    private val type: Int,
    private val fragment: PhotoListFragment
) : (List<PhotoModel>) -> Unit {
    override fun invoke(data: List<PhotoModel>) {
        when (type) {
            0 -> {
                // The extra range notify rebinds visible rows after the diff is applied.
                fragment.photoAdapter?.run { submitList(data) { notifyItemRangeChanged(0, data.size) } }
                if (data.isEmpty()) fragment.getAdLogger().logEmpty()
            }

            1 -> {
                fragment.videoAdapter?.submitList(data)
                if (data.isEmpty()) fragment.getAdLogger().logEmpty()
            }

            2 -> {
                fragment.audioAdapter?.submitList(data)
                if (data.isEmpty()) fragment.getAdLogger().logEmpty()
            }

            else -> {
                fragment.albumAdapter?.submitList(data)
                if (data.isEmpty()) fragment.getAdLogger().logEmpty()
            }

        }
    }
}
