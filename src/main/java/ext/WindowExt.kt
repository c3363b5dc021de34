package ext

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * The window draws the system bar backgrounds itself, with a transparent status bar.
 */
fun Window.applySystemBarsStyle() {
    // statusBarColor takes effect only while this flag is set.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
}

/**
 * The content is laid out behind the system bars instead of fitting inside them.
 */
fun Window.applyLayoutFlags() {
    // Views then have to apply the insets themselves, or their content sits under the bars.
    WindowCompat.setDecorFitsSystemWindows(this, false)
}
