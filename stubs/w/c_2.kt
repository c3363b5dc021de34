// Stands in for AppCompat's ContextThemeWrapper as R8 left it (w.c_2): b is its private theme, a is applyOverrideConfiguration.
package w

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper

class c_2(base: Context) : ContextThemeWrapper(base, null as Resources.Theme?) {
    @JvmField
    var b: Resources.Theme? = null

    override fun getTheme(): Resources.Theme = b ?: super.getTheme()

    fun a(configuration: Configuration) {
        applyOverrideConfiguration(configuration)
    }
}
