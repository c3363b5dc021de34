package com.bridaren.casttotv.presentation.ui.remote

import android.view.View
import app.binding.LayoutRemoteNormalBinding
import com.bridaren.casttotv.R

/**
 * The remote layout's touchpad panel (shown by the panel switch in place of the key and dial
 * panels) and its touch surface. LayoutRemoteNormalBinding holds no field for them, so they are looked
 * up by id in the bound layout.
 */
val LayoutRemoteNormalBinding.btnTouchPad: View
    get() = root.requireViewById<View>(R.id.layout_touch_pad)

/**
 * Looked up on every read; requireViewById throws if the id is not in the bound layout.
 */
val LayoutRemoteNormalBinding.touchPad: View
    get() = root.requireViewById<View>(R.id.touch_pad)
