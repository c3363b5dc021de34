/*
 * Links a TabLayout to a ViewPager2. attach registers a page callback on the pager, a tab-selected
 * listener on the tabs and an observer on the adapter, then builds one tab per adapter item with
 * titles from TabTitleProvider. attach must run once, after the pager has an adapter. populateTabs
 * rebuilds all tabs and reselects the pager's current page.
 */
package app.tabs

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cast.ui.TabTitleProvider
import com.google.android.material.tabs.TabLayout
import observer.TabDataObserver
import tablayout.PagerTabSelectedListener
import tablayout.TabPageChangeCallback

class TabLayoutMediator {
    /**
     * Set by attach and never cleared here, so a second attach fails its check.
     */
    var attached: Boolean = false
    var adapter: Any? = null
    var tabLayout: Any? = null
    var viewPager: Any? = null
    var tabStrategy: Any? = null

    constructor(tabLayout: TabLayout, viewPager: ViewPager2, tabConfigurationStrategy: TabTitleProvider) {
        this.tabLayout = tabLayout
        this.viewPager = viewPager
        this.tabStrategy = tabConfigurationStrategy
    }

    fun attach() {
        check(!this.attached) { "TabLayoutMediator is already attached" }
        val pager = this.viewPager as ViewPager2
        this.adapter = pager.adapter
        check(this.adapter != null) { "TabLayoutMediator attached before ViewPager2 has an adapter" }
        // attached is set only after both checks pass, so an attach that fails on a missing
        // adapter can be tried again.
        this.attached = true
        val tabs = this.tabLayout as TabLayout
        val pageChangeCallback =
            TabPageChangeCallback(
                tabs
            )
        pager.registerOnPageChangeCallback(pageChangeCallback)
        val onTabSelectedListener = PagerTabSelectedListener(
            pager,
            true
        )
        tabs.addOnTabSelectedListener(onTabSelectedListener)
        val adapterDataObserver = TabDataObserver(this, 1)
        (this.adapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(adapterDataObserver)
        // Tabs are built before setScrollPosition so a tab exists at the pager's current index.
        this.populateTabs()
        tabs.setScrollPosition(
            pager.currentItem,
            0.0f, true, true
        )
    }

    fun populateTabs() {
        val tabs = this.tabLayout as TabLayout
        tabs.removeAllTabs()
        val adapter = this.adapter as RecyclerView.Adapter<*>?
        if (adapter != null) {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val tab = tabs.newTab()
                // Every kind sets the text from titles[i], so titles needs an entry for each
                // adapter position.
                val strategy = this.tabStrategy as TabTitleProvider
                when (strategy.kind) {
                    0 -> tab.setText(strategy.titles[i] as CharSequence?)
                    1 -> tab.setText(strategy.titles[i] as CharSequence?)
                    else -> tab.setText(strategy.titles[i] as CharSequence?)
                }
                // Tabs are added unselected; selection is set once after the loop.
                tabs.addTab(tab, false)
            }
            if (itemCount > 0) {
                val lastIndex: Int = tabs.tabCount.minus(other = 1)
                // Clamps the pager's page to the last tab: with 3 tabs and currentItem 5, tab 2 is
                // selected, and nothing changes if that tab is already selected.
                val min: Int = Math.min((this.viewPager as ViewPager2).currentItem, lastIndex)
                if (min != tabs.selectedTabPosition) tabs.selectTab(
                    tabs.getTabAt(min),
                    true
                )
            }
        }
    }

    constructor() {

    }

}
