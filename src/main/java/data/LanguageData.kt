package data

import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.LanguageItem

/** The languages the app offers, shared by the language screens; English carries the click hint. */
object LanguageData {
    /**
     * Only English sets isDefault; the rest take the constructor's default. Each name is written
     * in its own language.
     */
    val languages = listOf(
        LanguageItem("en", "English", R.drawable.ic_flag_en, isDefault = true),
        LanguageItem("es", "Español", R.drawable.ic_flag_es),
        LanguageItem("fr", "Français", R.drawable.ic_flag_fr),
        LanguageItem("de", "Deutsch", R.drawable.ic_flag_de),
        LanguageItem("pt", "Português", R.drawable.ic_flag_pt),
        LanguageItem("hi", "हिन्दी", R.drawable.ic_flag_hi),
        LanguageItem("ja", "日本語", R.drawable.ic_flag_ja),
        LanguageItem("ko", "한국어", R.drawable.ic_flag_ko),
        LanguageItem("vi", "Tiếng Việt", R.drawable.ic_flag_vi),
    )
}
