/*
 * Passes the view to the collector's `a`, then, for a ViewGroup, passes its descendants to `b`.
 */
package app.view.flow

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import Na.g_2

internal class ChildViewsFlow(
    private val view: View,
) {
    suspend fun collect(collector: g_2) {
        collector.a(view)
        if (view is ViewGroup) {
            // descendants is a lazy depth-first sequence that leaves out the view itself.
            collector.b(view.descendants)
        }
    }
}
