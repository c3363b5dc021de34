// Stands in for androidx.navigation's NavigatorState (Navigation 2.4+, R8 name I0.o_2; the build has 2.3.5): the back stack a navigator works on, e = pop.
package I0

import androidx.navigation.NavBackStackEntry

open class o_2 {
    val backStack = mutableListOf<NavBackStackEntry>()

    /** Pops popUpTo and every entry above it. */
    open fun e(popUpTo: NavBackStackEntry) {
        val index = backStack.indexOf(popUpTo)
        if (index >= 0) backStack.subList(index, backStack.size).clear()
    }
}
