package randombase

import kotlin.random.Random

/**
 * Stand-in for Kotlin's internal platform-random base: a kotlin.random.Random that draws its bits
 * from the java.util.Random that the subclass creates.
 */
abstract class RandomBase(@Suppress("UNUSED_PARAMETER") seed: Int) : Random() {
    abstract fun createRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else createRandom().nextInt() ushr (32 - bitCount)

    /**
     * The other draws here are built from nextBits, while Kotlin's base hands nextLong, nextDouble
     * and the rest to java.util.Random.
     */
    override fun nextInt(): Int = createRandom().nextInt()
}
