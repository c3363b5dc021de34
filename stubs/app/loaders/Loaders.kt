// Stands in for Glide's model-loader plumbing as R8 merged it: ModelLoaderFactory (build from the registry), ModelLoader, ModelCache, the LocalUriFetcher factory, a pass-through loader and the URL loader over a model cache; the app's images load through Glide itself, so none of these is used.
package app.loaders

import android.net.Uri

interface Loader

class LoaderRegistry

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}

interface FetcherFactory {
    fun open(uri: Uri): com.bumptech.glide.load.data.e_2
}

/**
 * Keeps no entries, unlike Glide's ModelCache.
 */
class LoaderCache(val size: Int)

class TimedCache(val timeoutMs: Long, val kind: Int)

class CachedLoader(val cache: LoaderCache, val kind: Int) : Loader

class PassThroughLoader(val factory: Any) : Loader
