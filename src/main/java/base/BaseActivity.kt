package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import util.LocaleHelper
import util.LockScreenSettings

/**
 * The first-run screens' base: inflates the screen's binding, sets it as the content view and
 * lets the screen set up its views and its native ad; settings are the app's own preferences.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    /**
     * Lazy, so its first read happens inside attachBaseContext, which runs before onCreate.
     */
    val settings by lazy { LockScreenSettings() }

    abstract fun inflateBinding(layoutInflater: LayoutInflater): VB

    abstract fun setupViews()

    /**
     * Empty by default, so screens without a native ad need not override it.
     */
    open fun loadNativeAd() {
    }

    companion object {
        /** The first index (page, item) of a screen; the lock screen's listeners read it. */
        const val DEFAULT_VALUE = 0
    }

    /** The saved language applies to every first-run screen, as in app.ui.BaseActivity. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, settings.language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupViews and loadNativeAd, which use it; as a lateinit
        // it throws if read sooner.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        setupViews()
        loadNativeAd()
    }
}
