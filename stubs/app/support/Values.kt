// Stands in for two R8-merged supplier interfaces (a held value and Play services' Supplier).
package app.support

interface ValueHolder {
    fun get(): Any?
}

interface ValueSupplier {
    fun get(): Any?
}
