package caststandin

import androidx.mediarouter.media.MediaRouter

/**
 * androidx's global media router outlives each test's application (Robolectric resets only the
 * framework's router); the Cast tests start and end with none, so discovery runs on this test's.
 */
fun resetMediaRouter() {
    // A static field, so null stands for the receiver. The field is not public, so access is
    // forced.
    MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
}
