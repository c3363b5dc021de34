/*
 * Opens the per-device popup menu from a row's more button and wires its entries to a menu-mode
 * DeviceActionCallback for the row's current index. The popup is inflated with data binding and
 * sized from the screen width. Its titleView entry is disabled when the device is the connected
 * one.
 */
package app.media.adapter

import com.bridaren.casttotv.R
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import app.binding.LayoutPopupMoreItemBinding
import com.bridaren.casttotv.model.TvEntity

class DeviceMenuClickListener(
    val adapter: DeviceListAdapter,
    val tvEntity: TvEntity
) : View.OnClickListener {
    override fun onClick(vw: View) {
        val entity = tvEntity
        val adapterRef = adapter
        // The row's current index, since rows below a removed one are not rebound.
        val pos = adapterRef.items.indexOf(entity)

        val isConnected = entity.address == adapterRef.currentConnectedIp

        val menuActionCallback = DeviceActionCallback(pos, adapterRef, entity)

        // Inflate menu binding
        val menuBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(vw.context),
            R.layout.layout_popup_more_item,
            null,
            false
        ) as LayoutPopupMoreItemBinding

        // Screen width
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        // Setup PopupWindow
        val popupWindow = PopupWindow(
            menuBinding.root,
            (screenWidth * 0.45f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // Disable this entry for the connected device
        if (isConnected) {
            menuBinding.titleView.isEnabled = false
            menuBinding.titleView.setTextColor(vw.context.getColor(R.color.popup_item_disabled))
        }

        // Setting listener and OR-ing bit 1 into dirtyFlags before requestRebind applies the
        // listener to the menu's views.
        menuBinding.listener = ClickHandler(popupWindow, 10, menuActionCallback)
        synchronized(menuBinding) {
            menuBinding.dirtyFlags = menuBinding.dirtyFlags or 1L
        }
        synchronized(menuBinding) {}
        ViewDataBindingAccess.requestRebind(menuBinding)

        // Anchors the popup below the button on its end side, with an x offset of minus half the
        // button's width, which is -24 px for a 48 px button.
        popupWindow.showAsDropDown(vw, -vw.width / 2, 0, Gravity.END)
    }
}
