/*
 * Presents a read-only list over an enum's constant array. Membership and index treat an element's
 * ordinal as its position, so each lookup is one array access. Serialization writes
 * EnumEntriesSerialized in place of the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

import java.io.Serializable

class EnumEntryList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntryCollection<E>, Serializable {
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    /**
     * The check is entries[ordinal] == element, so an ordinal beyond the array gives null from
     * getOrNull and returns false instead of throwing.
     */
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) == element
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
