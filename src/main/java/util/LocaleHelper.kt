package util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    /** A context whose resources use the given language code. */
    fun wrap(context: Context, language: String): ContextWrapper {
        // This is a copy, so the given context's resources keep their locale and only the returned
        // context uses the language.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(language))
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}
