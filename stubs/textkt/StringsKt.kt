// Stands in for Kotlin's kotlin.text.StringsKt facade as R8 named two of its members (s = substringAfter, v = substringBefore), which
// Kotlin code cannot name through the facade.
package textkt

object StringsKt {
    @JvmStatic
    fun s(text: String, delimiter: Char): String = text.substringAfter(delimiter)

    @JvmStatic
    fun v(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}
