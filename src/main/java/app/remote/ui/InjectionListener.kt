package app.remote.ui

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

/**
 * The context-available hook that Hilt adds to RemoteActivity (kind 0): it runs the field
 * injection once. RemoteActivity has no injected fields, so marking it injected is all there is.
 */
class InjectionListener(private val activity: RemoteActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The flag makes repeat callbacks do nothing, so injection runs once per activity
        // instance.
        if (!activity.injected) {
            activity.injected = true
        }
    }
}
