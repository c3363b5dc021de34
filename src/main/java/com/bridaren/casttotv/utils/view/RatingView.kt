package com.bridaren.casttotv.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * Star row of the rating dialog: five stars, of which the first `rating` are selected; tapping a
 * star sets the rating to its number (1 to 5) and tells the listener. No star is picked at first.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var rating = 0
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        for (star in 1..5) {
            // star is captured per loop pass, so each view sets its own number, 1 to 5.
            addView(AppCompatImageView(context).apply { setOnClickListener { setRating(star) } })
        }
    }

    fun getRating(): Int = rating

    fun setRating(value: Int) {
        // value is not clamped: 0 clears every star, and above 5 selects all five.
        rating = value
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i < value
        }
        // Fires for calls from code as well as taps.
        listener?.invoke(value)
    }

    fun setRatingChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
