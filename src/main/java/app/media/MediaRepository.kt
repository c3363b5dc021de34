/*
 * Holds the Context whose content resolver and resources the media loaders use.
 */
package app.media

import android.content.Context

class MediaRepository(val context: Context)
