// Stand-in for the Adjust SDK's callback interfaces, LogLevel and callback data types (attribution service, not rebuilt).
package com.adjust.sdk

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }

/**
 * Unlike the Adjust SDK's classes, these carry no fields, such as an attribution's tracker token
 * or network.
 */
class AdjustAttribution
class AdjustEventSuccess
class AdjustEventFailure
class AdjustSessionSuccess
class AdjustSessionFailure

fun interface OnAttributionChangedListener { fun onAttributionChanged(attribution: AdjustAttribution?) }
fun interface OnEventTrackingSucceededListener { fun onEventTrackingSucceeded(eventSuccess: AdjustEventSuccess?) }
fun interface OnEventTrackingFailedListener { fun onEventTrackingFailed(eventFailure: AdjustEventFailure?) }
fun interface OnSessionTrackingSucceededListener { fun onSessionTrackingSucceeded(sessionSuccess: AdjustSessionSuccess?) }
fun interface OnSessionTrackingFailedListener { fun onSessionTrackingFailed(sessionFailure: AdjustSessionFailure?) }
