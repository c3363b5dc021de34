/*
 * Tests saved-TV storage end to end. A Room in-memory AppDatabase backs a TvRepository, that
 * repository is set on an anonymous TvDeviceViewModel, and the test writes through the repository
 * and reads back through the view model. A second insert with an existing id replaces the row
 * instead of adding one.
 */
package app.ui

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.media.TvRepository
import com.bridaren.casttotv.data.local.AppDatabase
import com.bridaren.casttotv.model.TvEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedTvsTest {
    /**
     * allowMainThreadQueries lets the DAO calls inside runBlocking run on the test thread. The
     * database is closed after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * repositorySource is set inside apply, so it is in place before any view model method reads
     * it.
     */
    private val viewModel = object : TvDeviceViewModel() {}.apply { repositorySource = TvRepository(database) }

    @After
    fun close() = database.close()

    @Test
    fun savedTvsAreListedReplacedByIdAndDeleted() = runBlocking {
        val repository = viewModel.repositorySource
        repository.insertTvEntity(TvEntity("uuid-1", "Living room", "QE55", "Samsung Electronics", "10.0.0.5", "token-1"))
        repository.insertTvEntity(TvEntity("uuid-2", "Bedroom", "UE43", "Samsung Electronics", "10.0.0.6"))
        // The same id again replaces the row, as a TV whose address changed.
        repository.insertTvEntity(TvEntity("uuid-1", "Living room", "QE55", "Samsung Electronics", "10.0.0.9", "token-1"))

        // The rows are compared as a set, so the order getAllDevices returns does not matter.
        // uuid-1 carries the later address, 10.0.0.9.
        assertEquals(setOf("uuid-1" to "10.0.0.9", "uuid-2" to "10.0.0.6"), viewModel.getAllDevices().map { it.id to it.address }.toSet())
        // The token from the replacing insert is kept, and an unknown id gives null rather than
        // throwing.
        assertEquals("token-1", viewModel.getDeviceById("uuid-1")?.token)
        assertNull(viewModel.getDeviceById("uuid-3"))

        // The entity passed carries only the id uuid-2, which is enough to delete the stored row
        // with all its other fields.
        repository.deleteDevice(TvEntity("uuid-2"))
        assertEquals(listOf("uuid-1"), viewModel.getAllDevices().map { it.id })
    }
}
