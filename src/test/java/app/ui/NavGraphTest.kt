/*
 * Checks the app's navigation graphs by inflating them the way the navigation library does at run
 * time, then reading start destinations, fragment class names and action targets off the inflated
 * NavGraph. inflate builds a fresh Robolectric activity on each call, because FragmentNavigator
 * needs its fragment manager, and registers only graph and fragment navigators. className casts
 * the node it finds to a fragment destination, so a missing node or a node of another kind fails
 * the test with an exception instead of a plain assertion.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.bridaren.casttotv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    private fun inflate(graphId: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        // The graph navigator shares the same provider so that graph elements in the XML can look
        // up the fragment navigator registered on the next line.
        provider.addNavigator(NavGraphNavigator(provider))
        // The container id only has to exist for the navigator to be built; these tests inflate
        // and read graphs and never navigate, so nothing is added to it.
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        return NavInflater(activity, provider).inflate(graphId)
    }

    private fun NavGraph.className(id: Int) = (findNode(id) as FragmentNavigator.Destination).className

    @Test
    fun navigationIdsAreTheGraphsXmlResources() {
        // Passes only when each graph has the same id under R.xml and R.navigation, so code that
        // asks for either resource type gets the same graph.
        assertEquals(R.xml.nav_graph, R.navigation.nav_graph)
        assertEquals(R.xml.nav_cast, R.navigation.nav_cast)
    }

    @Test
    fun remoteGraphStartsAtSplashAndReachesEveryPinnedAction() {
        val graph = inflate(R.navigation.nav_graph)
        val ui = "com.bridaren.casttotv.presentation.ui"

        assertEquals(R.id.splashFragment, graph.startDestination)
        // The splash destination id is bound to the discovery fragment class, so the graph's first
        // screen is the discovery screen.
        assertEquals("$ui.discovery.DiscoveryFragment", graph.className(R.id.splashFragment))
        assertEquals("$ui.remote.ControllerNormalFragment", graph.className(R.id.remoteFragment))
        val targets = mapOf(
            R.id.action_discovery_to_scanning to "$ui.discovery.ScanningDiscoveryFragment",
            R.id.action_scanning_to_discovery to "$ui.discovery.DiscoveryFragment",
            R.id.action_discovery_to_success to "$ui.discovery.DiscoverySuccessFragment",
            R.id.action_discovery_self to "$ui.discovery.DiscoveryFragment",
            R.id.action_remoteFragment_to_homeFragment to "$ui.discovery.DiscoveryFragment",
            R.id.action_homeFragment_to_controllerNormalFragment to "$ui.remote.ControllerNormalFragment",
            R.id.nav_discovery_back to "$ui.remote.ControllerNormalFragment",
            R.id.nav_remote_connected to "$ui.connecteddeviceinfo.ConnectedDeviceInfoFragment",
        )
        for ((action, target) in targets) {
            // getAction is called on the graph, not on a destination, so each pinned action must
            // be reachable from the graph itself for assertNotNull to pass.
            val navAction = graph.getAction(action)
            assertNotNull(navAction)
            val destination = navAction!!.destinationId
            // The target is checked by fragment class name, so renaming a destination id in the
            // XML keeps the test passing while swapping the fragment fails it.
            assertEquals(target, graph.className(destination))
        }
    }

    @Test
    fun castGraphStartsAtHome() {
        val graph = inflate(R.navigation.nav_cast)

        // The cast graph is a separate XML graph, and its start destination is the home fragment.
        assertEquals(R.id.homeFragment, graph.startDestination)
        assertEquals("com.bridaren.casttotv.presentation.ui.home.HomeFragment", graph.className(R.id.homeFragment))
    }
}
