// Stands in for androidx.mediarouter's RouteListingPreference and its Item (items; routeId, selectionBehavior), which the served mediarouter 1.3.0 predates.
package platform.compat

class RouteListingConfig(val items: List<RouteListingItem>)

class RouteListingItem(val routeId: String, val selectionBehavior: Int)
