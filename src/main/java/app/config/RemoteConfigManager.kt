package app.config

import app.settings.PreferenceStore

/**
 * The three remote-config backed stores, each made once and shared: the app store (reminder
 * hours, rating), the ads store (ad switches and native layouts) and the update store (in-app
 * update). The application sets each store's application before anything reads it, and
 * RemoteConfigFetcher refreshes all three after an activation.
 */
object RemoteConfigManager {
    @JvmField
    val appPrefs = StoreHolder { AppSettingsStore() }

    @JvmField
    val adPrefs = StoreHolder { AdSettingsStore() }

    /**
     * This store has no static getter here. Java code reaches it through the field.
     */
    @JvmField
    val remotePrefs = StoreHolder { UpdateSettingsStore() }

    /** The app store; the lock-screen reminder reads its hours from here. */
    @JvmStatic
    fun getInstance(): AppSettingsStore = appPrefs.create()

    /** The ads store. */
    @JvmStatic
    fun getConfig(): AdSettingsStore = adPrefs.create()
}

/** Makes its store on the first call and returns that same store on every later call. */
class StoreHolder<T : PreferenceStore>(factory: () -> T) {
    /**
     * Kotlin's default lazy mode is synchronized, so threads racing on the first call still share
     * one store.
     */
    private val store by lazy(factory)

    fun create(): T = store
}
