// Stands in for the untyped use of androidx.collection's ArrayMap: the real class with keys and values typed Any?.
package app.util.collection

typealias ArrayMap = androidx.collection.ArrayMap<Any?, Any?>
