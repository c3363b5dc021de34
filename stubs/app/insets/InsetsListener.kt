// Stands in for androidx.core's OnApplyWindowInsetsListener as R8 named it, over the InsetsWrapper stand-in.
package app.insets

import android.view.View

interface InsetsListener {
    fun onApplyInsets(view: View, insets: InsetsWrapper): InsetsWrapper
}
