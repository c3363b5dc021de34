package app.remote.ui

import androidx.navigation.NavController.OnDestinationChangedListener as DestinationChangedListener
import android.os.Bundle as NavigationArguments
import androidx.navigation.NavController as NavigationController
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

/**
 * Any destination change triggers navigateUp, so this listener pops back every time it fires.
 */
class NavigateUpListener(private val activity: RemoteActivity) : DestinationChangedListener {
    override fun onDestinationChanged(controller: NavigationController, destination: androidx.navigation.NavDestination, arguments: NavigationArguments?) {
        activity.navController.navigateUp()
    }
}
