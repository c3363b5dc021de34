// Stands in for an R8-merged library type whose current index TaskRunnable's kind 1 resets.
package platform.compat

open class StateHolder {
    var currentIndex: Int = -1
}
