package app.media

import android.content.Context

/**
 * Supplies the context whose content resolver the photo loaders query.
 */
class ImageSource(val context: Context)
