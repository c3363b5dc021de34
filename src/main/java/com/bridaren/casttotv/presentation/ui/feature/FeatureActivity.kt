/*
 * Sets up a two-column grid of feature items taken from the shared FeatureStore.features list,
 * styled by the screenType read from the launching intent. Subclasses supply the concrete
 * activity; setupViews builds the layout manager, adapter and spacing, then styles the title and
 * submits the list.
 */
package com.bridaren.casttotv.presentation.ui.feature

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.FeatureScreenType
import app.binding.ActivityFeatureBinding
import app.dialogs.ViewClickListener
import decoration.OffsetDecoration
import app.feature.ui.FeatureItemAdapter
import app.feature.ui.FeatureScreenController
import data.FeatureStore

abstract class FeatureActivity : BaseActivity<ActivityFeatureBinding>() {

    /**
     * Throws if the intent lacks a FeatureScreenType extra under "ARG_SCREEN_TYPE", because the
     * cast is non-null.
     */
    val screenType by lazy {
        intent.getSerializableExtra("ARG_SCREEN_TYPE") as FeatureScreenType
    }
    private val adapter by lazy { FeatureItemAdapter(this, FeatureScreenController(this, 2)) }

    companion object {
        /**
         * Held in the companion object, so the value is shared by every FeatureActivity instance
         * for the life of the process.
         */
        var scrollOffset = 0
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityFeatureBinding.inflate(layoutInflater)

    override fun setupViews() {
        with(binding) {
            titleText.setOnClickListener(ViewClickListener(this@FeatureActivity, 1))
            list.layoutManager = GridLayoutManager(this@FeatureActivity, 2).apply {
                if (screenType is FeatureScreenType.Feature2) {
                    // Places item 0 scrollOffset pixels above the top edge; for example
                    // scrollOffset 300 gives offset -300, showing the list as if scrolled 300
                    // pixels down.
                    scrollToPositionWithOffset(0, scrollOffset * -1)
                }
            }
            list.adapter = adapter
            list.addItemDecoration(
                OffsetDecoration(
                    resources.getDimensionPixelSize(R.dimen._24sdp)
                )
            )
            if (screenType is FeatureScreenType.Feature1) {
                // Clears the selection on the shared FeatureStore.features, which affects every
                // screen that uses that list.
                FeatureStore.features.forEach { it.isSelected = false }
                titleText.isEnabled = false
                titleText.setTextColor(this@FeatureActivity.getColor(R.color.purple))
            } else {
                titleText.isEnabled = true
                titleText.setTextColor(this@FeatureActivity.getColor(R.color.white))
            }
            // Submitted after the selection reset above, so on Feature1 screens the adapter
            // receives items whose isSelected is already false.
            adapter.submitList(FeatureStore.features)
        }
    }
}
