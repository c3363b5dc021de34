/*
 * After 1 s, turns on click hints and rebinds the default row so its click animation appears. If
 * no row is default, nothing is rebound.
 */
package app.ui.language

import com.bridaren.casttotv.presentation.ui.language.LanguageActivity
import kotlinx.coroutines.delay

suspend fun LanguageSelectionSequence(activity: LanguageActivity) {
    delay(1000)
    val recyclerAdapter = activity.languageAdapter

    recyclerAdapter.clickHintsVisible = true

    val currentList = recyclerAdapter.currentList
    val defaultIndex = currentList.indexOfFirst { it.isDefault }

    if (defaultIndex != -1) {
        recyclerAdapter.notifyItemChanged(defaultIndex)
    }
}
