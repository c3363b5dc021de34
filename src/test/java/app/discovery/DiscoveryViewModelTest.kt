package app.discovery

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.media.TvRepository
import com.bridaren.casttotv.data.local.AppDatabase
import com.bridaren.casttotv.model.TvEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import network.NetworkChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.state.DevicesLoadedState
import app.state.ErrorState
import tvstandin.UpnpTvStandIn
import upnp.UpnpController

@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed so the database can be read directly from the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val controller = UpnpController()
    /**
     * repositorySource is set in apply, before any test calls scanDevices.
     */
    private val viewModel = DiscoveryViewModel(controller, NetworkChecker(context), SavedStateHandle())
        .apply { repositorySource = TvRepository(database) }
    private val tvs = UpnpTvStandIn(
        UpnpTvStandIn.Tv("Samsung Electronics", "[TV] Living room", "QE55Q60", "uuid:0d1cef00-00dc-1000-9c80-4844f7b172de"),
        UpnpTvStandIn.Tv("LG Electronics", "[LG] webOS TV", "OLED55C1", "uuid:2a7c4d10-1a2b-4c3d-9e8f-0123456789ab"),
    ).also { controller.state.location = it.ssdpAddress }

    @After
    fun close() {
        // Not stop(): it sends a search to the multicast group on a socket that is still open.
        controller.state.socket?.close()
        controller.state.executor.shutdownNow()
        controller.state.scheduler.shutdownNow()
        tvs.close()
        database.close()
    }

    /** Runs the main looper until both descriptions were read and every discovery coroutine ended. */
    private fun awaitSearch() {
        val deadline = System.currentTimeMillis() + 10_000
        // The scope's Job is the parent of the coroutines the view model starts, so any active
        // child means work is still running.
        val job = viewModel.viewModelScope.coroutineContext[Job]!!
        while (tvs.descriptionRequests.size < 2 || job.children.any { it.isActive }) {
            // Fails once 10 s of wall time have passed.
            assertTrue("search did not finish", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last idle delivers whatever the final coroutines posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun searchListsOnlyTheSamsungTv() {
        viewModel.scanDevices()
        awaitSearch()

        // Exactly one search is sent, and it is an ssdp:discover request.
        assertTrue(tvs.searches.single().contains("MAN: \"ssdp:discover\""))
        val listed = (viewModel.devicesLiveData.value as DevicesLoadedState).devices
        assertEquals(
            listOf(TvEntity("0d1cef00-00dc-1000-9c80-4844f7b172de", "[TV] Living room", "QE55Q60", "Samsung Electronics", "127.0.0.1")),
            listed,
        )
        // A TV met for the first time is listed, not saved.
        assertEquals(emptyList<TvEntity>(), viewModel.getAllDevices())
    }

    @Test
    fun savedTvFoundAtAnotherAddressKeepsItsTokenAndNamesAndIsSavedThere() {
        runBlocking {
            viewModel.repositorySource.insertTvEntity(
                TvEntity("0d1cef00-00dc-1000-9c80-4844f7b172de", "Living room", "My TV", "Samsung Electronics", "10.0.0.5", "token-1"))
        }
        viewModel.scanDevices()
        awaitSearch()

        val expected = TvEntity("0d1cef00-00dc-1000-9c80-4844f7b172de", "Living room", "My TV", "Samsung Electronics", "127.0.0.1", "token-1")
        assertEquals(listOf(expected), (viewModel.devicesLiveData.value as DevicesLoadedState).devices)
        assertEquals(listOf(expected), viewModel.getAllDevices())
    }

    @Test
    fun offlineGivesErrorStateAndSendsNoSearch() {
        // With no active network, the view model reports ErrorState with code -1.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        viewModel.scanDevices()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(-1, (viewModel.devicesLiveData.value as ErrorState).code)
        // Waits so that a search sent late from a background thread would still be recorded.
        Thread.sleep(200)
        assertTrue(tvs.searches.isEmpty())
    }
}
