package app.remote.ui

import app.navigation.DestinationChangedListener
import app.navigation.NavigationArguments
import app.navigation.NavigationController
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

/**
 * Any destination change triggers navigateUp, so this listener pops back every time it fires.
 */
class NavigateUpListener(private val activity: RemoteActivity) : DestinationChangedListener {
    override fun onDestinationChanged(controller: NavigationController, arguments: NavigationArguments) {
        activity.navController.navigateUp()
    }
}
