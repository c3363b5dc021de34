package app.remote.ui

import androidx.navigation.NavController.OnDestinationChangedListener as DestinationChangedListener
import android.os.Bundle
import androidx.navigation.NavController
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

/**
 * The destination listener BaseActivity registers: it hands each destination change to the
 * activity's own onDestinationChanged.
 */
class NavigateUpListener(private val activity: RemoteActivity) : DestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: androidx.navigation.NavDestination, arguments: Bundle?) {
        activity.onDestinationChanged(controller, destination, arguments)
    }
}
