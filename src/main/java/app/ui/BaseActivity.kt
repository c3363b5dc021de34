/*
 * Base activity for screens built on RemoteActivity. attachBaseContext wraps the context with the
 * language from LockScreenSettings. onCreate then inflates the data binding, styles the system
 * bars and casts itself to RemoteActivity. It runs a one-time update check, sets the content view
 * and builds the navigation graph starting at the splash screen. Last it attaches the destination
 * listener, the remote controller and the back handler to that activity. Any subclass that is not
 * a RemoteActivity fails with a ClassCastException in onCreate.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.cast.ui.NavigationAction
import androidx.appcompat.app.AppCompatActivity
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.utility.remoteservice.RemoteTvController
import ext.applyLayoutFlags
import ext.applySystemBarsStyle
import update.UpdateConfig
import util.LocaleHelper
import util.LockScreenSettings

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Inflated lazily with no parent view; onCreate touches it before setContentView so the layout
     * exists by then.
     */
    val binding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, layoutResId, null, false
        )
    }

    /**
     * Every subclass inflates the same layout, since this value is fixed here and not open.
     */
    val layoutResId: Int = R.layout.activity_remote

    /**
     * First read happens in attachBaseContext, before onCreate, so the settings object exists from
     * the earliest lifecycle step.
     */
    val preferencesLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LockScreenSettings()
    }

    /**
     * A null view passes a null window token to the input manager, and clearFocus is skipped.
     */
    open fun hideSoftKeyBoard(view: View?) {
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        view?.clearFocus()
    }

    /**
     * Home finishes the activity, but the result still comes from super, so the item is not
     * reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }



    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, preferencesLazy.language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the property forces the lazy inflation.
        binding
        window.applySystemBarsStyle()
        window.applyLayoutFlags()

        // Later steps store navigation and controller state on the RemoteActivity fields, not on
        // this base class.
        val activity = this as RemoteActivity

        // In-app update check, run only once
        if (!activity.pendingReconnect) {
            // The flag is set before the check is started, so a later onCreate on this instance
            // sees it already true.
            activity.pendingReconnect = true
            UpdateConfig.getInstance(activity).checkForUpdate(activity) {
            }
        }

        // The nav host fragment lives in this layout, so the content must be set before it is
        // looked up.
        setContentView(binding.root)

        // Setup Navigation
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.navController = (navHostFragment).navController
        val graph = activity.navController.navInflater.inflate(R.navigation.nav_graph)
        // Overrides whatever start destination the XML graph declares.
        graph.setStartDestination(R.id.splashFragment)
        activity.navController.setGraph(graph, null)

        // Listen for destination changes
        val linstener = app.remote.ui.NavigateUpListener(activity)
        activity.navController.addOnDestinationChangedListener(linstener)

        // Setup RemoteTvController
        activity.remoteTvController = RemoteTvController(activity)
        // The callback is bound to the activity's lifecycle and is removed when the activity is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, NavigationAction(activity, 10))

        // Lay out content behind the system bars
        window?.decorView?.systemUiVisibility = 1280
        // Translucent status bar up to Android 10
        if (Build.VERSION.SDK_INT <= 29) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // Applied on every API level, after the translucent flag for older versions.
        window.statusBarColor = Color.TRANSPARENT

    }


}
