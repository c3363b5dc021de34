package app.util

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The IPv4 address pattern that the manual-IP checks match whole strings against.
 */
object IpAddressValidator {
    @JvmField
    val PATTERN: Pattern = Patterns.IP_ADDRESS
}
