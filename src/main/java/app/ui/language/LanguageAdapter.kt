/*
 * RecyclerView adapter for the language list, where a selection is the single item whose isChoose
 * flag is true. Selection changes rebind only the affected rows with the PAYLOAD_SELECTED payload.
 * The payload overload then refreshes just the check image and row state. Row clicks go to
 * itemClickHandler. When clickHintsVisible is set, the default item's click animation is shown on
 * full binds.
 */
package app.ui.language

import app.binding.LanguageItemBinding
import app.media.adapter.ItemDiffCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.LanguageItem

class LanguageAdapter : ListAdapter<LanguageItem, LanguageViewHolder>(ItemDiffCallback(6)) {
    var itemClickHandler: ((LanguageItem) -> Unit) = {}

    // When set, the click animation is shown on the default item.
    var clickHintsVisible: Boolean = false

    /**
     * Returns the first item with isChoose set, or null if none is chosen.
     */
    fun getSelectedItem(): LanguageItem? {
        return currentList.find { it.isChoose }
    }

    /**
     * Marks the item with this language code as the only chosen one.
     */
    fun setSelectedItem(code: String) {
        // A code matching no item leaves every item unchosen. Every row is then rebound in full.
        currentList.forEach { it.isChoose = it.code == code }
        notifyDataSetChanged()
    }

    fun selectItem(item: LanguageItem) {
        // Both lookups happen before any flag changes, so the old row is still found by its
        // isChoose flag.
        val previouslySelectedPosition = currentList.indexOfFirst { it.isChoose }
        val newlySelectedPosition = currentList.indexOf(item)

        // The item is marked before the old one is cleared; the old one is cleared only when it
        // is another row, so choosing the chosen row again keeps it chosen.
        item.isChoose = true

        if (previouslySelectedPosition != -1 && previouslySelectedPosition != newlySelectedPosition) {
            getItem(previouslySelectedPosition).isChoose = false
            notifyItemChanged(previouslySelectedPosition, "PAYLOAD_SELECTED")
        }

        notifyItemChanged(newlySelectedPosition, "PAYLOAD_SELECTED")
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val viewHolder = holder
        val item = getItem(position)
        viewHolder.binding.apply {
            flagImage.setImageResource(item.flagId)
            nameText.text = item.name
            checkImage.isSelected = item.isChoose
            rootLayout.isSelected = item.isChoose
            // The listener captures the item bound at this moment, so a rebind replaces it with
            // the current item.
            clickArea.setOnClickListener { itemClickHandler.invoke(item) }
            // While hints are off, lavClick's visibility is left as the layout or an earlier bind
            // set it.
            if (viewHolder.languageAdapter.clickHintsVisible) {
                lavClick.visibility = if (item.isDefault) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
        return LanguageViewHolder(this, LanguageItemBinding.bind(inflate))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isNotEmpty()) {
            // A non-empty payload list without PAYLOAD_SELECTED changes nothing. A full bind
            // happens only when the payload list is empty, through super, which calls the
            // two-argument overload.
            if (payloads.contains("PAYLOAD_SELECTED")) {
                val item = getItem(position)
                holder.binding.checkImage.isSelected = item.isChoose
                holder.binding.rootLayout.isSelected = item.isChoose
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
