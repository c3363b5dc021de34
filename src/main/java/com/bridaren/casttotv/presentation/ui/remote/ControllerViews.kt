package com.bridaren.casttotv.presentation.ui.remote

import android.view.View
import androidx.core.view.ViewCompat
import app.binding.ProfileBaseBinding
import com.bridaren.casttotv.R

/**
 * The remote layout's touchpad panel (shown by the panel switch in place of the key and dial
 * panels) and its touch surface. ProfileBaseBinding holds no field for them, so they are looked
 * up by id in the bound layout.
 */
val ProfileBaseBinding.btnTouchPad: View
    get() = ViewCompat.requireViewById<View>(root, R.id.layout_touch_pad)

val ProfileBaseBinding.touchPad: View
    get() = ViewCompat.requireViewById<View>(root, R.id.touch_pad)
