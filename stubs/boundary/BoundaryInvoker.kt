// Stands in for Chromium's BoundaryInterfaceReflectionUtil.castToSuppLibClass as R8 left it.
package boundary

object BoundaryInvoker {
    @JvmStatic
    fun cast(clazz: Class<*>, obj: Any?): Any? = obj?.takeIf { clazz.isInstance(it) }
}
