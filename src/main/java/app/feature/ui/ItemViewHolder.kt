/*
 * Keeps a row's ItemRowBinding and owning adapter; the binding's ConstraintLayout root is its item
 * view.
 */
package app.feature.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding

class ItemViewHolder(val adapter: FeatureItemAdapter, val binding: ItemRowBinding) :
    RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
