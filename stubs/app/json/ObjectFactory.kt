// Stands in for Gson's ObjectConstructor as R8 merged it (construct a new instance).
package app.json

interface ObjectFactory {
    fun construct(): Any
}
