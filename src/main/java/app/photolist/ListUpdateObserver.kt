/*
 * Casts each emitted value to a list and submits it to the fragment adapter picked by type. It
 * asks the ad controller to refresh when the list is empty.
 */
package app.photolist

class ListUpdateObserver(
    private val type: Int,
    private val fragment: PhotoListFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = value as List<Any?>
        // Types 0 to 2 pick the photo, video and audio adapters; all others, including 3 to 5,
        // pick the album adapter.
        when (type) {
            0 -> {
                fragment.photoAdapter?.run { submitList(data) { notifyItemRangeChanged(0, data.size) } }
                if (data.isEmpty()) fragment.getAdLogger().refreshAd()
            }

            1 -> {
                fragment.videoAdapter?.submitList(data)
                if (data.isEmpty()) fragment.getAdLogger().refreshAd()
            }

            2 -> {
                fragment.audioAdapter?.submitList(data)
                if (data.isEmpty()) fragment.getAdLogger().refreshAd()
            }

            else -> {
                fragment.albumAdapter?.submitList(data)
                if (data.isEmpty()) fragment.getAdLogger().refreshAd()
            }

        }
    }
}
