/*
 * Resolves layout resource ids and root-view tags to binding objects for the data-binding library.
 * The static layoutIdMap gives each known layout an index from 1 to 12. getDataBinder looks up
 * that index, checks that the root view carries the exact expected tag, and builds the binding for
 * it. Some cases build the binding through a single constructor call. Others map the child views
 * into an array, set up dirty flags and tags, and then request the first rebind. getLayoutId does
 * the reverse lookup from tag string to layout id, and convertBrIdToString turns variable ids into
 * names.
 */
package com.bridaren.casttotv;

import app.binding.ItemDevicesBindingImpl;
import binding.DiscoveryBindingImpl;
import app.binding.LayoutPopupMoreItemBinding;
import app.binding.LayoutInputDialogReskinBindingImpl;
import app.binding.ActivityRemoteBinding;
import app.binding.ConnectingBindingImpl;
import app.binding.DiscoverySuccessFragmentBindingImpl;
import app.binding.ScanningDiscoveryFragmentBindingImpl;
import app.binding.ItemDevicesInfoBindingImpl;
import app.binding.LayoutRemoteNormalBindingImpl;
import app.binding.RecyclerBaseBindingImpl;
import app.binding.DialogInputTextBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to the case index used in getDataBinder. SparseIntArray.get
     * returns 0 for a missing key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIdMap;

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        // The base-adapters mapper is the only dependency, so layouts and variable ids it owns are
        // resolved by that mapper rather than this one.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // The capacity of 12 matches the twelve entries. Indices start at 1 because 0 is the
        // missing-key default that the lookup treats as "not ours".
        SparseIntArray sparseIntArray = new SparseIntArray(12);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.activity_remote, 1);
        sparseIntArray.put(R.layout.dialog_input_text, 2);
        sparseIntArray.put(R.layout.discovery_success_fragment, 3);
        sparseIntArray.put(R.layout.recycler_base, 4);
        sparseIntArray.put(R.layout.connecting, 5);
        sparseIntArray.put(R.layout.layout_remote_normal, 6);
        sparseIntArray.put(R.layout.discovery, 7);
        sparseIntArray.put(R.layout.item_devices, 8);
        sparseIntArray.put(R.layout.item_devices_info, 9);
        sparseIntArray.put(R.layout.layout_input_dialog_reskin, 10);
        sparseIntArray.put(R.layout.layout_popup_more_item, 11);
        sparseIntArray.put(R.layout.scanning_discovery_fragment, 12);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, an id absent from the map yields 0, skips the switch and reaches the null
        // return at the end.
        int layoutIndex = layoutIdMap.get(layoutId);
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            // Every layout handled here needs a tag on its root view, so a missing tag is an error
            // instead of a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its one exact tag string and otherwise throws
            // IllegalArgumentException, quoting the tag it received.
            switch (layoutIndex) {
                case 1:
                    if ("layout/activity_remote_0".equals(tag)) {
                        return new ActivityRemoteBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_remote is invalid. Received: " + tag);
                case 2:
                    if ("layout/dialog_input_text_0".equals(tag)) {
                        return new DialogInputTextBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input_text is invalid. Received: " + tag);
                case 3:
                    if ("layout/discovery_success_fragment_0".equals(tag)) {
                        return new DiscoverySuccessFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for discovery_success_fragment is invalid. Received: " + tag);
                case 4:
                    // This tag is paired with R.layout.recycler_base, and InnerLayoutIdLookup
                    // pairs the same tag with the same layout, so the two lookups agree.
                    if ("layout/fragment_connected_device_info_0".equals(tag)) {
                        return new RecyclerBaseBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_connected_device_info is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_connecting_tv_0".equals(tag)) {
                        return new ConnectingBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_connecting_tv is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_controller_normal_0".equals(tag)) {
                        return new LayoutRemoteNormalBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_controller_normal is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_discovery_0".equals(tag)) {
                        return new DiscoveryBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
                case 8:
                    if ("layout/item_devices_0".equals(tag)) {
                        // Maps the tagged views, clears their tags and schedules the first rebind
                        Object[] bindings = ViewDataBindingAccess.mapBindings(view, 5, ItemDevicesBindingImpl.VIEW_IDS);
                        // The array has five slots and slot 0 holds the root RelativeLayout. The
                        // other slots are cast to the view types the constructor expects, in its
                        // argument order.
                        ImageView imageView2 = (ImageView) bindings[2];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView1 = (TextView) bindings[1];
                        ItemDevicesBindingImpl binding = new ItemDevicesBindingImpl(view, imageView2, textView4, textView3, textView1);
                        // All 64 bits are set while the binding is being set up. The value written
                        // under the lock below replaces this before the rebind is requested.
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // priceView is a view the binding itself holds. Its tag is cleared in the
                        // same way as the root's.
                        binding.priceView.setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        // The final flag value is written while holding the binding's own monitor.
                        synchronized (binding) {
                            binding.dirtyFlags = 4L;
                        }
                        // This is called only after the flags are set, so the first rebind starts
                        // from the value written just above.
                        ViewDataBindingAccess.requestRebind(binding);
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_devices is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_devices_info_0".equals(tag)) {
                        // Slot 1 is read and cast, but the constructor receives only slots 2, 3
                        // and 4 along with the root.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(view, 5, ItemDevicesInfoBindingImpl.VIEW_IDS);
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView4 = (ImageView) bindings[4];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        ItemDevicesInfoBindingImpl binding = new ItemDevicesInfoBindingImpl(view, imageView4, textView2, textView3);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        synchronized (binding) {
                            binding.dirtyFlags = 4L;
                        }
                        ViewDataBindingAccess.requestRebind(binding);
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_devices_info is invalid. Received: " + tag);
                case 10:
                    if ("layout/layout_input_dialog_reskin_0".equals(tag)) {
                        // There are eight slots. The constructor takes the EditText and the five
                        // TextViews, but not the LinearLayout in slot 5.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(view, 8, LayoutInputDialogReskinBindingImpl.VIEW_IDS);
                        EditText editText3 = (EditText) bindings[3];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView1 = (TextView) bindings[1];
                        LayoutInputDialogReskinBindingImpl binding = new LayoutInputDialogReskinBindingImpl(view, editText3, textView2, textView4, textView6, textView7, textView1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        synchronized (binding) {
                            // This binding starts from flag value 1, while the item layouts above
                            // use 4 and the scanning layout below uses 2. Each binding class has
                            // its own flag layout.
                            binding.dirtyFlags = 1L;
                        }
                        ViewDataBindingAccess.requestRebind(binding);
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_input_dialog_reskin is invalid. Received: " + tag);
                case 11:
                    if ("layout/layout_popup_more_item_0".equals(tag)) {
                        return new LayoutPopupMoreItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for layout_popup_more_item is invalid. Received: " + tag);
                case 12:
                    if ("layout/scanning_discovery_fragment_0".equals(tag)) {
                        // There are thirteen slots, and slot 0 is the root ConstraintLayout. Slots
                        // 6, 7, 8 and 4 are cast but not passed to the constructor.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(view, 13, ScanningDiscoveryFragmentBindingImpl.VIEW_IDS);
                        ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[6];
                        FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                        ImageView imageView2 = (ImageView) bindings[2];
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView7 = (ImageView) bindings[7];
                        TextView textView10 = (TextView) bindings[10];
                        TextView textView11 = (TextView) bindings[11];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView4 = (TextView) bindings[4];
                        View view5 = (View) bindings[5];
                        View view12 = (View) bindings[12];
                        ScanningDiscoveryFragmentBindingImpl binding = new ScanningDiscoveryFragmentBindingImpl(view, frameLayout1, imageView2, imageView3, textView10, textView11, textView9, view5, view12);
                        binding.dirtyFlags = -1L;
                        // frameContainer is a view held by the binding. Its tag is cleared along
                        // with the root's.
                        binding.frameContainer.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        ViewDataBindingAccess.requestRebind(binding);
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for scanning_discovery_fragment is invalid. Received: " + tag);
            }
        }
        // A null result tells the caller that this mapper does not own the layout.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form never builds a binding. It returns null for an empty array, an
        // unknown layout, or a first view that has a tag, and it throws only when the layout is
        // known and views[0] has no tag.
        if (views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/item_devices_0" gives R.layout.item_devices. Unknown tags give 0,
        // just as a null tag does.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // An id missing from the table returns null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps binding variable ids 0 to 3 to their names, with 0 standing for "_all". The nested
     * class runs its static block only on first use.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "entity");
            sKeys.put(2, "listener");
            sKeys.put(3, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder checks. For example,
         * "layout/fragment_connecting_tv_0" maps to R.layout.connecting.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_remote_0", R.layout.activity_remote);
            sKeys.put("layout/dialog_input_text_0", R.layout.dialog_input_text);
            sKeys.put("layout/discovery_success_fragment_0", R.layout.discovery_success_fragment);
            sKeys.put("layout/fragment_connected_device_info_0", R.layout.recycler_base);
            sKeys.put("layout/fragment_connecting_tv_0", R.layout.connecting);
            sKeys.put("layout/fragment_controller_normal_0", R.layout.layout_remote_normal);
            sKeys.put("layout/fragment_discovery_0", R.layout.discovery);
            sKeys.put("layout/item_devices_0", R.layout.item_devices);
            sKeys.put("layout/item_devices_info_0", R.layout.item_devices_info);
            sKeys.put("layout/layout_input_dialog_reskin_0", R.layout.layout_input_dialog_reskin);
            sKeys.put("layout/layout_popup_more_item_0", R.layout.layout_popup_more_item);
            sKeys.put("layout/scanning_discovery_fragment_0", R.layout.scanning_discovery_fragment);
        }
    }
}
