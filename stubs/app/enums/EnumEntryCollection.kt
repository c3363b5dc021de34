package app.enums

/**
 * Stand-in for Kotlin's EnumEntries, which is sealed to the standard library: the list type that
 * the tree's copy EnumEntryList implements.
 */
interface EnumEntryCollection<E : Enum<E>> : List<E>
