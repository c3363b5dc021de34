// Stands in for ExoPlayer's SsManifestParser.SmoothStreamingMediaParser (private; exoplayer-smoothstreaming is not in the build): reads the root element's attributes.
package xmlmanifest

import org.xmlpull.v1.XmlPullParser

class ManifestElementParser(private val baseUri: String) {
    fun parse(parser: XmlPullParser): Any {
        var event = parser.eventType
        while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
            event = parser.next()
        }
        if (event == XmlPullParser.END_DOCUMENT) {
            return Manifest(baseUri, null, emptyMap())
        }
        // Root attributes only; ExoPlayer also parses stream elements.
        val attributes = LinkedHashMap<String, String>()
        for (i in 0 until parser.attributeCount) {
            attributes[parser.getAttributeName(i)] = parser.getAttributeValue(i)
        }
        return Manifest(baseUri, parser.name, attributes)
    }
}
