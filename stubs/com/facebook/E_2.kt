// Stands in for the Facebook SDK's check, as R8 named it (E_2.c), that implicit app-event logging is on; with no SDK it is off.
package com.facebook

object E_2 {
    @JvmStatic
    fun c(): Boolean = false
}
