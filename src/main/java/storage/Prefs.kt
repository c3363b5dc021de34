package storage

import android.content.SharedPreferences

/**
 * The raw "in_app_update_prefs" preferences of the in-app update (new_update_version,
 * times_showed_update_dialog); set when the update settings are first made.
 */
object Prefs {
    lateinit var sharedPreferences: SharedPreferences
}
