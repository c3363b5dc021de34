package enumutil

import app.enums.EnumEntryCollection
import app.enums.EnumEntryList

/**
 * Stand-in for Kotlin's internal enumEntries(Array): wraps an enum's constants in the tree's
 * EnumEntryList.
 */
fun enumEntriesOf(entries: Array<out Enum<*>>): EnumEntryCollection<*> = entryList(entries)

@Suppress("UNCHECKED_CAST")
private fun <E : Enum<E>> entryList(entries: Array<out Enum<*>>): EnumEntryCollection<E> =
    EnumEntryList(entries as Array<E>)
