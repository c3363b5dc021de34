/*
 * One app-wide FileRangeResponder slot, null until something assigns it.
 */
package app.server

import app.cast.FileRangeResponder

object CastServerHolder {
    var server: FileRangeResponder? = null
}
