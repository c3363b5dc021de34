// Stands in for ExoPlayer's DashMediaSource manifest state (private there; exoplayer-dash is not in the build): the manifest loader and the fatal manifest error.
package mediasource

import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import java.io.IOException

class ManifestSource(@JvmField val manifestLoader: LoaderErrorThrower) {
    @JvmField var manifestFatalError: IOException? = null
}
