/*
 * Exposes newer Android framework members of VelocityTracker, BackEvent, AccessibilityNodeInfo,
 * MediaRouter2, ViewConfiguration and TextView as plain functions on one stateless object. Every
 * function except buildRouteListingPreference hands its arguments unchanged to a single platform
 * member and returns its result, while buildRouteListingPreference assembles a preference from a
 * config.
 */
package platform.compat

import android.graphics.Rect
import android.media.MediaRoute2Info
import android.media.MediaRouter2
import android.media.RouteListingPreference
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.window.BackEvent

object PlatformApi {
    fun getAxisVelocity(tracker: VelocityTracker, axis: Int): Float =
        tracker.getAxisVelocity(axis)

    fun getBackProgress(backEvent: BackEvent): Float =
        backEvent.progress

    /**
     * Writes the bounds into the caller's rect instead of returning a new one.
     */
    fun getBoundsInWindow(info: AccessibilityNodeInfo, rect: Rect) {
        info.getBoundsInWindow(rect)
    }

    fun getBackSwipeEdge(backEvent: BackEvent): Int =
        backEvent.swipeEdge

    fun getDeduplicationIds(info: MediaRoute2Info): Set<String> =
        info.deduplicationIds

    fun getBackTouchX(backEvent: BackEvent): Float =
        backEvent.touchX

    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction =
        AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION

    /**
     * A null preference is passed through as is.
     */
    fun setRouteListingPreference(router: MediaRouter2, preference: RouteListingPreference?) {
        router.routeListingPreference = preference
    }

    /**
     * All three ints reach the platform unchanged; nothing is clamped here.
     */
    fun getScaledMaximumFlingVelocity(configuration: ViewConfiguration, defaultValue: Int, minimumVelocity: Int, currentVelocity: Int): Int =
        configuration.getScaledMaximumFlingVelocity(defaultValue, minimumVelocity, currentVelocity)

    fun buildRouteListingPreference(config: RouteListingConfig): RouteListingPreference {
        // The cast does not check element types, so a non-RouteListingItem element fails with
        // ClassCastException only when map reaches it; an empty list yields a preference with no
        // items. Each item takes only routeId and selectionBehavior from the config, with flags
        // and subtext both 0 and no custom subtext message.
        val items = (config.items as List<RouteListingItem>).map { item ->
            RouteListingPreference.Item.Builder(item.routeId)
                .setFlags(0)
                .setSubText(0)
                .setCustomSubtextMessage(null)
                .setSelectionBehavior(item.selectionBehavior)
                .build()
        }
        // The preference has no linked item component and leaves ordering to the system.
        return RouteListingPreference.Builder()
            .setItems(items)
            .setLinkedItemComponentName(null)
            .setUseSystemOrdering(true)
            .build()
    }

    fun getContainerTitle(info: AccessibilityNodeInfo): CharSequence? =
        info.containerTitle

    fun setLineHeight(textView: TextView, textSizeUnit: Int, textSize: Float) {
        textView.setLineHeight(textSizeUnit, textSize)
    }

    fun getScaledMinimumFlingVelocity(configuration: ViewConfiguration, defaultValue: Int, minimumVelocity: Int, currentVelocity: Int): Int =
        configuration.getScaledMinimumFlingVelocity(defaultValue, minimumVelocity, currentVelocity)

    fun getBackTouchY(backEvent: BackEvent): Float =
        backEvent.touchY

    fun isAccessibilityDataSensitive(info: AccessibilityNodeInfo): Boolean =
        info.isAccessibilityDataSensitive

    fun getRouteType(info: MediaRoute2Info): Int =
        info.type
}
