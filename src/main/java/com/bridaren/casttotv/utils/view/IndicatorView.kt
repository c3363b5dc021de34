package com.bridaren.casttotv.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Page indicator of the onboarding pager: a row of dots (its children), of which the one at the
 * current page is selected.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setIndicatorActive(index: Int) {
        for (i in 0 until childCount) {
            // An index outside 0 until childCount selects no dot; every other dot is cleared on
            // each call.
            getChildAt(i).isSelected = i == index
        }
    }
}
