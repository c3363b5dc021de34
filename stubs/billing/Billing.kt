// Stands in for the Facebook SDK's purchase auto-logging bridges over the Play Billing library (InAppPurchaseBillingClientWrapper, its V5-V7 successor, the listener proxy handler, product type and reflection helper); the app has no Play Billing client, so no query ever runs.
package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

enum class ProductType { INAPP, SUBS }

/** The pre-V5 wrapper: the billing client and query method found by reflection. */
class LegacyBillingBridge(val client: Any?, val clientClass: Class<*>, val queryMethod: Method, val listenerClass: Class<*>) {
    val paramsFactory = ParamsFactory()

    class ParamsFactory {
        fun create(type: ProductType, args: ArrayList<Any?>): Any? = type.name.lowercase()
    }
}

/** The V5-V7 wrapper. */
class BillingBridge(val client: Any?, val clientClass: Class<*>, val queryMethod: Method, val listenerClass: Class<*>) {
    fun buildQueryParams(type: ProductType, args: ArrayList<Any?>): Any? = null
}

/** Answers the billing listener's calls by running the callback it holds. */
class ListenerHandler(val bridge: Any, val callback: Any?) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        (callback as? Runnable)?.run()
        ((callback as? Array<*>)?.firstOrNull() as? Runnable)?.run()
        return null
    }
}

object ReflectionUtils {
    @JvmStatic
    fun invoke(clazz: Class<*>, method: Method, receiver: Any?, vararg args: Any?): Any? =
        if (receiver == null && !java.lang.reflect.Modifier.isStatic(method.modifiers)) null else method.invoke(receiver, *args)
}
