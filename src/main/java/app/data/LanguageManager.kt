package app.data

import android.content.Context
import util.LockScreenSettings

/** Keeps the language picked on the language screens; later screens read it from the settings. */
object LanguageManager {
    fun setLanguage(context: Context, code: String) {
        // Each call builds a fresh LockScreenSettings, so the stored code must outlive this
        // instance.
        LockScreenSettings().language = code
    }
}
