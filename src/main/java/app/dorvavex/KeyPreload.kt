/*
 * Data value pairing one ad id with one layout id.
 */
package app.dorvavex

data class KeyPreload(val adId: String, val layoutId: Int)
