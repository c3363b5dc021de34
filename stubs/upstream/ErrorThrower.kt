// Stands in for ExoPlayer's LoaderErrorThrower in its R8-shrunk shape (only the no-argument maybeThrowError kept).
package upstream

import java.io.IOException

interface ErrorThrower {
    @Throws(IOException::class)
    fun maybeThrowError()
}
