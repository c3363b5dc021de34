/*
 * Checks the generated data-binding classes for the app's layouts against the views those layouts
 * inflate. table pairs each layout id with a function that casts the root's binding to its
 * concrete class. That function lists each binding field beside the view it must be, found by id
 * or by child position. The first test inflates every layout, checks that the binding is attached
 * to its root with no tag left, compares each pair by identity and runs the pending bindings.
 * Later tests cover binding a plainly inflated view, the mapper's handling of bad tags, a device
 * row's address text and two click paths.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.connecteddevice.ToggleViewModel
import binding.DiscoveryBindingImpl
import com.bridaren.casttotv.DataBinderMapperImpl
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    /**
     * Wraps the application in AppTheme so the layouts inflate with that theme's attributes.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * T is reified, so the cast is checked at runtime. A layout bound to another class throws
     * ClassCastException here.
     */
    private inline fun <reified T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false) as T

    /**
     * Positional lookup for views found by their place rather than by id. It throws
     * ClassCastException if the view is not a ViewGroup.
     */
    private fun View.child(index: Int): View = (this as ViewGroup).getChildAt(index)

    /**
     * The !! throws NullPointerException when the id is absent, so a missing view stops the test
     * at that layout's entry.
     */
    private fun View.byId(id: Int): View = findViewById<View>(id)!!

    /** Each layout of the mapper's table: the binding it yields, and each bound view paired with the view it must be. */
    private val table: List<Pair<Int, (View) -> List<Pair<Any?, View>>>> = listOf(
        // activity_remote (2131558434) holds the NavHostFragment, so it inflates only in its activity (TvDiscoveryTest).
        R.layout.dialog_input_text to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as DialogInputTextBindingImpl).run {
            // Each entry casts the root's binding to one class. A layout mapped to another binding
            // class therefore fails with ClassCastException before any view is compared.
            listOf<Pair<Any?, View>>(searchInput to root.byId(R.id.edt_input_text), clearIcon to root.byId(R.id.img_close), backIcon to root.byId(R.id.img_back)) } },
        R.layout.discovery_success_fragment to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as DiscoverySuccessFragmentBindingImpl).run {
            // All seven fields are looked up by id. A field that is null or points at another view
            // fails the identity check.
            listOf<Pair<Any?, View>>(closeIcon to root.byId(R.id.img_close), menuIcon to root.byId(R.id.img_menu), itemList to root.byId(R.id.recycler_view),
                titleView to root.byId(R.id.txt_list_title), subtitleView to root.byId(R.id.txt_list_subtitle),
                detailView to root.byId(R.id.txt_list_detail), divider to root.byId(R.id.view_divider)) } },
        R.layout.recycler_base to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as RecyclerBaseBindingImpl).run {
            // Two lookups are not by id: iconView is the root's first child. this.root is the
            // binding's member rather than the lambda parameter of the same name, and it must be
            // the view with id ctl_no_device_info.
            listOf<Pair<Any?, View>>(iconView to root.child(0), recyclerView to root.byId(R.id.recycler_view), this.root to root.byId(R.id.ctl_no_device_info)) } },
        R.layout.connecting to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as ConnectingBindingImpl).run {
            listOf<Pair<Any?, View>>(iconView to root.byId(R.id.img_close), titleView to root.byId(R.id.txt_connecting_title), divider to root.byId(R.id.view_divider)) } },
        R.layout.layout_remote_normal to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as LayoutRemoteNormalBindingImpl).run {
            // contentFrame is taken as the parent of shimmer_native. firstShimmer belongs to the
            // nested headerBinding, which the !! requires to be present.
            listOf<Pair<Any?, View>>(contentFrame to root.byId(R.id.shimmer_native).parent as View, headerBinding!!.firstShimmer to root.byId(R.id.shimmer_native),
                titleText to root.byId(R.id.remote_title_text), statusText to root.byId(R.id.remote_status_text),
                nameText to root.byId(R.id.remote_name_text), footerLabel to root.byId(R.id.txt_title),
                editIcon to root.byId(R.id.remote_edit_icon), gridLayout to root.byId(R.id.remote_grid_layout),
                scrollView to root.byId(R.id.scroll_view), contentLayout to root.byId(R.id.remote_content_layout),
                dividerBottom to root.byId(R.id.remote_divider_bottom), sectionDividerFour to root.byId(R.id.remote_section_divider_four)) } },
        R.layout.discovery to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as DiscoveryBindingImpl).run {
            // DiscoveryBindingImpl is imported from the binding package. The other binding classes
            // named here are used without an import, so they resolve in this test's own package.
            listOf<Pair<Any?, View>>(recyclerView to root.byId(R.id.rcv_device), scanButton to root.byId(R.id.btn_scan), imgRemote to root.byId(R.id.img_remote),
                ipButton to root.byId(R.id.btn_ip), clLoadDeviceFail to root.byId(R.id.cl_load_device_fail)) } },
        R.layout.item_devices to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as ItemDevicesBindingImpl).run {
            // priceView is the root's first child, not a view looked up by id.
            listOf<Pair<Any?, View>>(priceView to root.child(0), imageView to root.byId(R.id.img_device),
                subtitleView to root.byId(R.id.txt_device_status), titleView to root.byId(R.id.txt_device_name)) } },
        R.layout.item_devices_info to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as ItemDevicesInfoBindingImpl).run {
            listOf<Pair<Any?, View>>(imageView to root.byId(R.id.img_device_info_more), titleView to root.byId(R.id.txt_device_info_name),
                subtitleView to root.byId(R.id.txt_device_info_status)) } },
        R.layout.layout_input_dialog_reskin to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as LayoutInputDialogReskinBindingImpl).run {
            listOf<Pair<Any?, View>>(editText to root.byId(R.id.edt_dialog_input), titleView to root.byId(R.id.txt_dialog_title),
                labelView to root.byId(R.id.txt_dialog_label), valueView to root.byId(R.id.txt_dialog_value),
                hintView to root.byId(R.id.txt_dialog_hint), errorView to root.byId(R.id.txt_dialog_error)) } },
        R.layout.layout_popup_more_item to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as LayoutPopupMoreItemBinding).run {
            // This entry casts to LayoutPopupMoreItemBinding rather than an Impl class. Its
            // titleView is the root's second child.
            listOf<Pair<Any?, View>>(subtitleView to root.byId(R.id.txt_rename), titleView to root.child(1)) } },
        R.layout.scanning_discovery_fragment to { root -> (DataBindingUtil.getBinding<ViewDataBinding>(root) as ScanningDiscoveryFragmentBindingImpl).run {
            // frameContainer is the root's first child; the rest are found by id.
            listOf<Pair<Any?, View>>(frameContainer to root.child(0), imageView to root.byId(R.id.img_close), iconView to root.byId(R.id.img_menu),
                titleView to root.byId(R.id.txt_list_title), subtitleView to root.byId(R.id.txt_list_subtitle),
                priceView to root.byId(R.id.txt_list_detail), firstView to root.byId(R.id.view_divider),
                secondView to root.byId(R.id.view_divider_second)) } },
    )

    @Test
    fun eachDataBoundLayoutInflatesToItsBindingWithItsViews() {
        for ((layoutId, views) in table) {
            // Inflated with no parent and without attaching, so root is the layout's own top view.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
            val root = binding.root
            // The binding must be retrievable from its root, because the table's functions rely on
            // getBinding(root).
            assertSame(binding, DataBindingUtil.getBinding(root))
            // A tag left on the root fails the test, with the layout id in the message.
            assertNull("layout $layoutId keeps its tag", root.tag)
            for ((field, view) in views(root)) {
                // Identity, not equality: the field must be the very view that was inflated.
                assertSame("layout $layoutId", view, field)
            }
            // One run of pending bindings, with no variables set, must leave nothing pending.
            binding.executePendingBindings()
            assertFalse(binding.hasPendingBindings())
        }
    }

    @Test
    fun aTaggedViewInflatedWithoutDataBindingIsBoundByItsTag() {
        // A plain LayoutInflater leaves the layout's tag on the root, and bind() reads that tag to
        // pick the binding class.
        val root = inflater.inflate(R.layout.item_devices_info, null, false)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(root) is ItemDevicesInfoBindingImpl)
    }

    @Test
    fun theMapperRefusesAWrongOrMissingTag() {
        val mapper = DataBinderMapperImpl()
        val view = View(RuntimeEnvironment.getApplication())
        // A view with no tag makes the mapper throw RuntimeException.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.item_devices) }
        view.tag = "layout/item_devices_info_0"
        // A tag naming another layout makes the mapper throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.item_devices) }
        // For item_album the mapper returns null instead of throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_album))
    }

    @Test
    fun deviceRowShowsTheBoundEntitysAddress() {
        val binding = inflate<ItemDevicesBindingImpl>(R.layout.item_devices)
        binding.executePendingBindings()
        // Before any entity is set, the address text is empty.
        assertEquals("", binding.priceView.text.toString())

        binding.entity = TvEntity("uuid-1", "Living room", "QE55", "Samsung Electronics", "10.0.0.5")
        // Or-s 2L into dirtyFlags while holding the binding's own monitor, before the rebind. The
        // next assertion depends on this rebind showing the address.
        synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 2L }
        binding.executePendingBindings()
        assertEquals("10.0.0.5", binding.priceView.text.toString())
    }

    @Test
    fun connectedDevicesIconClickTellsTheViewModel() {
        val binding = inflate<RecyclerBaseBindingImpl>(R.layout.recycler_base)
        binding.executePendingBindings()
        // A click before a view model is set is dropped.
        binding.iconView.performClick()

        // Once the view model is set, a click sets its loading to true.
        val viewModel = ToggleViewModel()
        binding.viewModel = viewModel
        binding.iconView.performClick()
        assertEquals(true, viewModel.loading.value)
    }

    @Test
    fun popupEntriesReportTheClickedViewToTheListener() {
        val binding = inflate<LayoutPopupMoreItemBinding>(R.layout.layout_popup_more_item)
        binding.executePendingBindings()
        val clicked = ArrayList<View>()
        // One listener serves both entries and records each clicked view in order.
        binding.listener = View.OnClickListener { clicked.add(it) }
        binding.subtitleView.performClick()
        binding.titleView.performClick()
        assertEquals(listOf<TextView>(binding.subtitleView, binding.titleView), clicked)
        // The first entry clicked is the view with id txt_rename.
        assertEquals(R.id.txt_rename, clicked[0].id)
    }
}
