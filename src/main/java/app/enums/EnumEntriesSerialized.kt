/*
 * Acts as a serialization proxy for enum entry lists: only the enum class is written, and reading
 * rebuilds the entries from that class's current constants through enumEntriesOf.
 */
package app.enums

import enumutil.enumEntriesOf
import java.io.Serializable

class EnumEntriesSerialized(
    entries: Array<out Enum<*>>,
) : Serializable {
    private val enumClass: Class<*> = entries.javaClass.componentType!!

    private fun readResolve(): Any = enumEntriesOf(enumClass.enumConstants as Array<Enum<*>>)

    private companion object EnumEntriesDefaults {
        private const val serialVersionUID = 0L
    }
}
