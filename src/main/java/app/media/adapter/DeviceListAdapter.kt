/*
 * Lists saved devices for ConnectedDeviceInfoFragment and marks the one whose address equals
 * currentConnectedIp as connected. Each row gets a row click handler and a more button. The more
 * button's DeviceMenuClickListener opens the rename/delete popup. The actions from that popup go
 * through DeviceActionCallback, which edits lists by index.
 */
package app.media.adapter

import com.bridaren.casttotv.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDevicesInfoBinding
import app.util4.show
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.connecteddeviceinfo.ConnectedDeviceInfoFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

class DeviceListAdapter(
    val myContext: RemoteActivity,
    val currentConnectedIp: String,
    val onClickMoreItemListener: ConnectedDeviceInfoFragment,
    val onItemClick: (TvEntity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows bind from this list, and submit replaces its contents wholesale.
     */
    val items = ArrayList<TvEntity>()

    /** Shows list in place of the rows shown so far. */
    fun submit(list: List<TvEntity>) {
        items.clear()
        items.addAll(list)
        // Refreshes every row, because no per-row difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = holder as DeviceListViewHolder

        val binding = holder.binding

        binding.imageView.show() // show image

        val adapter = holder.adapter

        val clickHandler = ClickHandler(adapter, 3, item)
        binding.root.setOnClickListener(clickHandler)

        // A row counts as connected on an exact address match, checked again on every bind.
        val isConnected = item.address == adapter.currentConnectedIp

        val subtitleView = binding.subtitleView
        val titleView = binding.titleView

        val ctx: Context = adapter.myContext

        // The title always shows displayName; only the subtitle text and both colors differ
        // between the two states.
        if (isConnected) {
            titleView.text = item.displayName
            subtitleView.setText(ctx.getString(R.string.connected))
            subtitleView.setTextColor(ctx.getColor(R.color.device_connected_text))
            titleView.setTextColor(ctx.getColor(R.color.purple))
        } else {
            titleView.text = item.displayName
            subtitleView.setText(ctx.getString(R.string.not_connected))
            subtitleView.setTextColor(ctx.getColor(R.color.device_disconnected_text))
            titleView.setTextColor(ctx.getColor(R.color.device_disconnected_text))
        }

        // The listener looks the item up in items when clicked; DeviceActionCallback uses that
        // index for items and fragment.devices.
        val deviceMenuClickListener = DeviceMenuClickListener(adapter, item)
        binding.imageView.setOnClickListener(deviceMenuClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_devices_info,
            parent,
            false
        ) as ItemDevicesInfoBinding
        return DeviceListViewHolder(this, binding)
    }
}
