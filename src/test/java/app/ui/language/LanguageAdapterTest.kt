/*
 * Binds a LanguageAdapter to a real RecyclerView under the app theme and checks each row's name,
 * flag, selection state, click hint and click callback. Rows exist only after a measure and layout
 * pass, so rows() lays the list out at 1080x1920 and returns one view holder per item position. It
 * must be called again after every adapter change to pick up the rebound holders. The item
 * animator is off so that changes bind at once with no animation pending.
 */
package app.ui.language

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageAdapterTest {
    private val items = listOf(
        LanguageItem("en", "English", R.drawable.ic_tv_connected, isChoose = true),
        LanguageItem("fr", "Français", R.drawable.ic_tv_not_connected, isDefault = true),
        LanguageItem("es", "Español", R.drawable.ic_tv_not_connected),
    )
    private val adapter = LanguageAdapter()
    /**
     * The theme wrapper lets row layouts inflate under AppTheme instead of the bare application
     * theme.
     */
    private val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        adapter = this@LanguageAdapterTest.adapter
    }

    private fun rows(): List<LanguageViewHolder> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A position that was not laid out gives null, and the cast then fails the test.
        return items.indices.map { list.findViewHolderForAdapterPosition(it) as LanguageViewHolder }
    }

    @Test
    fun rowsShowNameFlagAndChoiceAndReportClicks() {
        val clicked = mutableListOf<LanguageItem>()
        adapter.itemClickHandler = { clicked += it }
        adapter.submitList(items)
        val rows = rows()

        assertEquals(listOf("English", "Français", "Español"), rows.map { it.binding.nameText.text.toString() })
        // shadowOf reports which resource id the drawable was created from, so the flag is checked
        // without comparing pixels.
        assertEquals(R.drawable.ic_tv_connected, shadowOf(rows[0].binding.flagImage.drawable).createdFromResId)
        // Only the item with isChoose set shows as selected: the first row here.
        assertEquals(listOf(true, false, false), rows.map { it.binding.checkImage.isSelected })
        // The whole row also reflects the choice, not just the check mark.
        assertEquals(listOf(true, false, false), rows.map { it.binding.rootLayout.isSelected })
        // The click hint keeps the layout's visibility until clickHintsVisible is set.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), rows.map { it.binding.lavClick.visibility })

        // The click goes to clickArea rather than the row root, and it reports the bound item, the
        // third one here.
        rows[2].binding.clickArea.performClick()
        assertEquals(listOf(items[2]), clicked)
    }

    @Test
    fun selectItemMovesTheChoiceAndReselectingKeepsIt() {
        adapter.submitList(items)
        rows()

        // selectItem writes isChoose on the item objects themselves: the first item is cleared and
        // the third is set, as the next assertion reads from items.
        adapter.selectItem(items[2])
        var rows = rows()
        assertEquals(listOf(false, false, true), items.map { it.isChoose })
        assertEquals(listOf(false, false, true), rows.map { it.binding.checkImage.isSelected })
        assertEquals(listOf(false, false, true), rows.map { it.binding.rootLayout.isSelected })
        // assertSame checks that the adapter returns the very instance that was chosen, not an
        // equal copy.
        assertSame(items[2], adapter.getSelectedItem())

        // Choosing the chosen row again keeps it chosen.
        adapter.selectItem(items[2])
        rows = rows()
        assertEquals(listOf(false, false, true), rows.map { it.binding.checkImage.isSelected })
        assertSame(items[2], adapter.getSelectedItem())
    }

    @Test
    fun clickHintShowsOnTheDefaultRowOnly() {
        adapter.submitList(items)
        rows()

        adapter.clickHintsVisible = true
        // Setting the flag alone does not rebind the rows. Notifying the whole range makes the
        // adapter bind every row again.
        adapter.notifyItemRangeChanged(0, items.size)
        // Only the row whose item has isDefault set, index 1, shows the hint.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows().map { it.binding.lavClick.visibility })
    }
}
