package app.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The phone's MediaStore for the tests: one in-memory SQLite table per media kind (images, video,
 * audio), queried with the caller's projection, selection, arguments and order; the image and video
 * thumbnail tables that Glide asks first are there and empty, as on a phone that has made none.
 */
class FakeMediaProvider : ContentProvider() {
    /**
     * An in-memory database held by this provider instance, so every freshly created provider
     * starts with empty tables.
     */
    private val db = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        for (table in listOf("images", "video", "audio")) {
            // All kinds share one column set; columns a kind has no use for, such as duration for
            // images, hold whatever insert writes, 0 by default.
            db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY, _display_name TEXT, bucket_display_name TEXT, date_added INTEGER, duration INTEGER, _size INTEGER)")
        }
        db.execSQL("CREATE TABLE images_thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, kind INTEGER, image_id INTEGER)")
        db.execSQL("CREATE TABLE video_thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, kind INTEGER, video_id INTEGER)")
        return true
    }

    private fun table(uri: Uri) =
        if (uri.pathSegments.getOrNull(2) == "thumbnails") "${uri.pathSegments[1]}_thumbnails" else uri.pathSegments[1]

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * Appends the new row id to the collection URI, giving the item URI the way MediaStore does.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    /**
     * Updates and deletes change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    /** An item's bytes, for the players that open it as a file. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(bytesFile(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    /** An item's type, as MediaStore gives it from the row's MIME_TYPE. */
    override fun getType(uri: Uri): String? = mapOf("images" to "image/jpeg", "video" to "video/mp4", "audio" to "audio/mpeg")[table(uri)]

    companion object {
        /** Where an item's bytes are kept. */
        private fun bytesFile(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, "media-" + uri.pathSegments.joinToString("-"))

        fun register() {
            // Registered under MediaStore.AUTHORITY, so the app's MediaStore URIs reach this
            // provider.
            Robolectric.buildContentProvider(FakeMediaProvider::class.java).create(MediaStore.AUTHORITY)
        }

        /** Adds one media row, with its [bytes] when given, through the app's content resolver and returns its content URI. */
        fun insert(collection: Uri, name: String?, bucket: String?, dateAdded: Long, duration: Long = 0, size: Long = 0, bytes: ByteArray? = null): String {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket)
                put(MediaStore.MediaColumns.DATE_ADDED, dateAdded)
                put(MediaStore.MediaColumns.DURATION, duration)
                put(MediaStore.MediaColumns.SIZE, size)
            }
            val uri = RuntimeEnvironment.getApplication().contentResolver.insert(collection, values)!!
            // Written after the insert, because the file name comes from the new row's URI.
            bytes?.let { bytesFile(uri).writeBytes(it) }
            return uri.toString()
        }
    }
}
