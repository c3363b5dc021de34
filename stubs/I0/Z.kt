// Stands in for androidx.navigation NavigatorProvider's private cache of navigator names by class (R8 name I0.Z, field b).
package I0

object Z {
    @JvmField
    val b = HashMap<Class<*>, String>()
}
