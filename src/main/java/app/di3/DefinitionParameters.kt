/*
 * Resolves injected parameters by type. If the value at the cursor matches, it is returned and the
 * cursor advances, stopping at the last index. Otherwise the first matching value anywhere is
 * returned and the cursor stays put. An empty list yields null.
 */
package app.di3

import kotlin.reflect.KClass

open class DefinitionParameters(private val _values: List<Any?> = mutableListOf()) {

    private var index: Int = 0

    open fun <T : Any> findByClass(clazz: KClass<*>): T? {
        if (_values.isNotEmpty()) {
            val res = _values[index]
            return ((if (clazz.isInstance(res)) res else null)?.also {
                if (index < _values.lastIndex) index++
            } ?: _values.find { clazz.isInstance(it) }) as T?
        }
        return null
    }

    final override fun toString(): String {
        return "DefinitionParameters" + _values.toList()
    }
}
