/*
 * Walks a map's entries by position, and the iterator itself serves as the current entry instead
 * of allocating entry objects. next() advances the index and marks the entry valid. key, value,
 * setValue, equals and hashCode then read the container at that index and throw
 * IllegalStateException when no entry is valid. remove() deletes at the index and steps both
 * bounds back, so the following next() lands on the element that shifted into the freed slot.
 */
package app.util.collection

import java.util.NoSuchElementException

/**
 * Allows iterating over the Entries in the Map.
 */
class EntryIterator(val container: ArrayMap) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {
    /**
     * Starting at -1 makes the first next() land on position 0.
     */
    var index = -1
        // True after next() was called and until remove() is called.
        var entryValid = false
        /**
         * The bound is taken once at construction, so size changes made outside this iterator are
         * not seen.
         */
        var lastIndex: Int = container.size - 1
        override fun hasNext(): Boolean {
            return index < lastIndex
        }

        override fun next(): MutableMap.MutableEntry<Any?, Any?> {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            index++
            entryValid = true
            return this
        }

        override fun remove() {
            if (!entryValid) {
                throw IllegalStateException()
            }
            container.removeAt(index)
            // With five entries, removing at index 2 leaves index 1 and lastIndex 3, so next()
            // returns position 2, which now holds the former third entry.
            index--
            lastIndex--
            entryValid = false
        }

        override fun setValue(newValue: Any?): Any? {
            check(entryValid) { "This container does not support retaining Map.Entry objects" }
            return container.setValueAt(index, newValue)
        }

        override val key: Any?
            get() {
                check(entryValid) { "This container does not support retaining Map.Entry objects" }
                return container.keyAt(index)
            }
        override val value: Any?
            get() {
                check(entryValid) { "This container does not support retaining Map.Entry objects" }
                return container.valueAt(index)
            }

        override fun equals(other: Any?): Boolean {
            check(entryValid) { "This container does not support retaining Map.Entry objects" }
            if (other !is Map.Entry<*, *>) {
                return false
            }
            val e = other
            return e.key == container.keyAt(index) && e.value == container.valueAt(index)
        }

        override fun hashCode(): Int {
            check(entryValid) { "This container does not support retaining Map.Entry objects" }
            val key = container.keyAt(index)
            val value = container.valueAt(index)
            // The key hash is XORed with the value hash, with null counting as 0.
            return (
                    if (key == null) 0 else key.hashCode()) xor
                    if (value == null) 0 else value.hashCode()
        }

        override fun toString(): String {
            // Reads through the checked getters, so it also throws when no entry is valid.
            return key.toString() + "=" + value
        }

    }
