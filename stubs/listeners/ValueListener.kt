// Stands in for an R8-merged library callback that is handed an int (which library is not known); nothing here implements it.
package listeners

interface ValueListener {
    fun onValue(value: Int)
}
