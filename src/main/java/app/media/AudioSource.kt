package app.media

import android.content.Context

/**
 * Supplies the context whose content resolver the audio loaders query.
 */
class AudioSource(val context: Context)
