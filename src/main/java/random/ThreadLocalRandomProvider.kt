package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.RandomBase

/**
 * Random source backed by the calling thread's [ThreadLocalRandom].
 */
class ThreadLocalRandomProvider() : RandomBase(0) {
    /**
     * The Int argument is ignored; every instance passes 0 to the base class.
     */
    constructor(i: Int) : this()

    /**
     * The generator is looked up on each call, so every thread gets its own instance and none is
     * shared.
     */
    override fun createRandom(): Random = ThreadLocalRandom.current()
}
