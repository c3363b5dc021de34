package h3

import android.Manifest

/**
 * Media read permissions HomeFragment asks for, by API level: the per-type media permissions on
 * API 33+, storage read on API 30-32, storage read and write below that.
 */
object MediaPermissions {
    /**
     * On API 33+ storage read grants no media access, so the per-type permissions are asked for
     * instead.
     */
    val permissionsApi33 = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )
    /**
     * From API 30 write grants no extra access, so only read is asked for.
     */
    val permissionsApi30 = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    val legacyPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
