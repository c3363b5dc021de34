/*
 * Collects ChildViewsFlow into a list and checks that it yields the starting view and then all its
 * descendants depth-first. The collector accepts values either one at a time or as a whole
 * sequence and appends both to the same list in arrival order.
 */
package app.view.flow

import Na.g_2
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChildViewsFlowTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun collect(view: View): List<Any?> {
        val out = ArrayList<Any?>()
        runBlocking {
            // a appends a single value and b appends every item of a sequence, so out keeps
            // emission order however the flow hands the values over.
            ChildViewsFlow(view).collect(object : g_2() {
                override suspend fun a(value: Any?) { out.add(value) }
                override suspend fun b(sequence: Sequence<Any?>) { out.addAll(sequence) }
            })
        }
        return out
    }

    @Test
    fun yieldsTheViewThenEveryDescendantDepthFirst() {
        val root = FrameLayout(context)
        val row = LinearLayout(context)
        val label = TextView(context)
        val last = View(context)
        row.addView(label)
        root.addView(row)
        root.addView(last)
        // Depth-first order: row's child label comes before root's second child, last.
        assertEquals(listOf(root, row, label, last), collect(root))
        // A view with no children yields only itself.
        assertEquals(listOf(label), collect(label))
    }
}
