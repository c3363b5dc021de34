package random

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ThreadLocalRandom

// Kotlin's Random probes android.os.Build when it loads, so this runs in Robolectric's sandbox.
@RunWith(RobolectricTestRunner::class)
class ThreadLocalRandomProviderTest {
    @Test
    fun drawsFromTheCallingThreadsGenerator() {
        val provider = ThreadLocalRandomProvider()
        // The result is the calling thread's own generator, not a new one.
        assertSame(ThreadLocalRandom.current(), provider.createRandom())
        // 200 draws all fall in 0..2, since the bound 3 is exclusive.
        assertTrue((1..200).map { provider.nextInt(3) }.all { it in 0..2 })
    }
}
