// Stands in for ExoPlayer's SsManifest (exoplayer-smoothstreaming is not in the build): the manifest's base URI, root element and its attributes.
package xmlmanifest

class Manifest(
    @JvmField val baseUri: String,
    @JvmField val rootName: String?,
    @JvmField val attributes: Map<String, String>
)
