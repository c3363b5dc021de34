package observer

import androidx.recyclerview.widget.RecyclerView
import app.tabs.TabLayoutMediator

/**
 * The pager-adapter observer of the app's copy of Material's TabLayoutMediator
 * (TabLayoutMediator.PagerAdapterObserver): any change to the adapter's items rebuilds the tabs.
 * The mediator passes kind 1, the only kind in use.
 */
class TabDataObserver(private val mediator: TabLayoutMediator, private val kind: Int) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        mediator.populateTabs()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        mediator.populateTabs()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        mediator.populateTabs()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        mediator.populateTabs()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        mediator.populateTabs()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        mediator.populateTabs()
    }
}
