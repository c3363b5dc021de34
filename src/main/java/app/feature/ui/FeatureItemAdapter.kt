/*
 * Shows FeatureModel rows in a RecyclerView, diffed by ItemDiffCallback(5). Each new row inflates
 * item_feature, checks its layout and title views and wraps them in an ItemViewHolder. Each bind
 * copies the item's name and selection onto those views and sets a click listener.
 */
package app.feature.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.FeatureModel
import com.bridaren.casttotv.R
import androidx.viewbinding.ViewBindings
import app.media.adapter.ItemClickListener
import app.media.adapter.ItemDiffCallback
import app.binding.ItemRowBinding

/**
 * Binds the single-select feature list. Taps are handed to [ItemClickListener]
 * together with the item, its holder and this adapter.
 */
class FeatureItemAdapter(
    val context: Context,
    val onSelectedItem: FeatureScreenController
) : ListAdapter<FeatureModel, RecyclerView.ViewHolder>(ItemDiffCallback(5)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature, parent, false)

        // Id reported when a required child view is missing
        var missingId = R.id.feature_item_layout
        // Views are looked up in order and missingId advances before each lookup, so the exception
        // names the first absent one.
        val layout = ViewBindings.findChildViewById<View>(view, R.id.feature_item_layout) as ConstraintLayout?
        if (layout != null) {
            missingId = R.id.txt_title
            val textView = ViewBindings.findChildViewById<View>(view, R.id.txt_title) as AppCompatTextView?
            if (textView != null) {
                val itemRowBinding = ItemRowBinding(view as ConstraintLayout, layout, textView, 2)
                return ItemViewHolder(this, itemRowBinding)
            }
        }
        // Reached only when a lookup returned null. For example, a row without txt_title reports
        // that id's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ItemViewHolder)
        // A selected item marks its layout selected and colours the title purple; otherwise the
        // title uses black_02.
        val data = getItem(position)
        (viewHolder.binding.titleView as AppCompatTextView).text = data.name
        (viewHolder.binding.contentLayout as ConstraintLayout).isSelected = data.isSelected
        (viewHolder.binding.titleView as AppCompatTextView).setTextColor(if (data.isSelected) context.getColor(R.color.purple) else context.getColor(R.color.black_02))
        // The listener is replaced on every bind, so a recycled holder reports its current item
        // rather than an earlier one.
        viewHolder.itemView.setOnClickListener(ItemClickListener(data, viewHolder, this, 1))
    }
}
