package app.di

/**
 * Holds one shared provider; ModuleDefinitions 7 returns what it gives.
 */
class ProviderHolder {
    /**
     * Until a provider is set, callers get null.
     */
    var provider: () -> Any? = { null }

    companion object {
        @JvmField
        val instance = ProviderHolder()
    }
}
