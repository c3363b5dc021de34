/*
 * Binds TvEntity rows into item_devices data-binding views. The row whose address matches
 * RemoteActivity.dialogDescription is marked connected, with its own icon and text colors.
 * onCreateViewHolder inflates the binding. onBindViewHolder pushes the entity through the binding,
 * then sets the click handling, the badge visibility, the name, the icon and the colors from
 * items.
 */
package app.media.adapter

import com.bridaren.casttotv.R
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDevicesBindingImpl
import app.binding.ItemDevicesBinding
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

class DeviceAdapter(
    val activity: FragmentActivity,
    val onItemClick: (TvEntity, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used as the last fallback for the shown name when deviceName and displayName are both empty.
     */
    val defaultName = "Remote TV"

    /**
     * getItemCount and onBindViewHolder read this list, and since callers change it directly, they
     * must notify the adapter themselves.
     */
    var items = ArrayList<TvEntity>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = holder as LanguageViewHolder

        // Set the bound entity and mark it dirty before rebinding
        val entityBinding = holder.binding as ItemDevicesBindingImpl
        // Setting entity and OR-ing bit 2 into dirtyFlags before requestRebind marks the entity as
        // changed, so the rebind applies it to the views.
        entityBinding.entity = item
        synchronized(entityBinding) {
            entityBinding.dirtyFlags = entityBinding.dirtyFlags or 2L
        }
        synchronized(entityBinding) {}
        ViewDataBindingAccess.requestRebind(entityBinding)

        holder.binding.root.setOnClickListener(ItemClickListener(holder.adapter, item, holder, 0))

        // An empty address never counts as connected, even when dialogDescription is also empty.
        val isConnected = item.address == RemoteActivity.dialogDescription && item.address.isNotEmpty()
        holder.binding.titleView.isVisible = isConnected

        // Takes the first non-empty of deviceName, displayName, then defaultName; for example,
        // deviceName "" with displayName "Hall TV" shows "Hall TV".
        val name = when {
            item.deviceName.isNotEmpty() -> item.deviceName
            item.displayName.isNotEmpty() -> item.displayName
            else -> defaultName
        }

        holder.binding.subtitleView.text = name

        // Change the drawable based on connection state
        val iconBackground = holder.binding.root.context.getDrawable(if (isConnected) R.drawable.ic_tv_connected else R.drawable.ic_tv_not_connected)
        holder.binding.imageView.setImageDrawable(iconBackground)

        // Change text colors based on connection state
        holder.binding.subtitleView.setTextColor(holder.binding.root.context.getColor(if (isConnected) R.color.device_connected_text else R.color.purple))
        // priceView follows the same color rule as subtitleView: device_connected_text when
        // connected, purple otherwise.
        holder.binding.priceView.setTextColor(holder.binding.root.context.getColor(if (isConnected) R.color.device_connected_text else R.color.purple))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, R.layout.item_devices, parent, false) as ItemDevicesBindingImpl
        return LanguageViewHolder(this, binding)
    }
}
