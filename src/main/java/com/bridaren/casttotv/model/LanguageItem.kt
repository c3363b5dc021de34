package com.bridaren.casttotv.model

/**
 * A language of the language lists: its code, shown name and flag drawable. The flags are mutable,
 * since the lists mark selection on the shared items in place.
 */
data class LanguageItem(
    val code: String,
    val name: String,
    val flagId: Int,
    var isChoose: Boolean = false,
    var isDefault: Boolean = false,
    var highlighted: Boolean = false,
    var selected: Boolean = false
)
