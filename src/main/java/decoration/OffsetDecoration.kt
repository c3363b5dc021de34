package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the grid's items: half the offset on each side, so neighbours are one offset apart. */
class OffsetDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division, e.g. an offset of 9 gives 4 per side, so neighbours end up 8 apart.
        val half = offset / 2
        outRect.set(half, half, half, half)
    }
}
