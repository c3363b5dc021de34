// Stands in for the one-value mapping interface that R8 merged into MultiTaskRunner (apply).
package app.mapping

interface Mapper {
    fun apply(data: Any?): Any?
}
